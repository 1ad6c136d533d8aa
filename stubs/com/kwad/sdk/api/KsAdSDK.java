/*
 * Stand-in for the KS ad SDK (com.kwad.sdk.api), which no registry serves. It is no ad service: it
 * only lets the project's code run, answering on the main looper as the README says.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    // the app id the SDK was started with; its load manager takes no context, so any start in
    // this process counts
    static String appId;

    public static boolean init(Context context, SdkConfig config) {
        appId = config.appId;
        // Always true here; the KS SDK can report a failed start.
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return new KsLoadManager();
    }
}
