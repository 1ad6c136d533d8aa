/*
 * Stand-in for the GDT ad SDK (com.qq.e), which no registry serves. It is no ad service: it only
 * lets the project's code run, answering on the main looper as the README says.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

import java.util.function.Consumer;

public class GDTAdSdk {

    // stand-in only: the looper every callback is posted on
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    // the application the SDK was started in, and with which app id
    private static Context app;
    private static String appId;

    public static void init(Context context, String appId) {
        app = context.getApplicationContext();
        GDTAdSdk.appId = appId;
    }

    // stand-in only: answers through onNoAD, and true, when the SDK was not started in this app
    public static boolean refused(Context context, final Consumer<AdError> onNoAD) {
        if (appId != null && app == context.getApplicationContext()) {
            return false;
        }
        MAIN.post(() -> onNoAD.accept(new AdError(2003, "sdk not initialised with an app id")));
        return true;
    }
}
