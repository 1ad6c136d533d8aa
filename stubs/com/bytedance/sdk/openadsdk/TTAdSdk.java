/*
 * Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. It is no ad
 * service: it only lets the project's code run, answering on the main looper as the README says.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    // the application the SDK was started in, and with which app id
    private static Context app;
    private static String appId;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        app = context.getApplicationContext();
        appId = config.appId;
        // Always succeeds here; the CSJ SDK can answer through fail instead.
        MAIN.post(callback::success);
    }

    static boolean isInitialised(Context context) {
        return appId != null && app == context.getApplicationContext();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
