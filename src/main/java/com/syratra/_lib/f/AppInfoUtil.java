/*
 * Reads the host app's display name, passed as app name when ad platforms start.
 */
package com.syratra._lib.f;

import android.content.Context;

public class AppInfoUtil {

    // The label the host app declares in its manifest
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
