/*
 * Turns pixels into dp by dividing by display density, e.g. 300 px at 2.0 is 150.
 */
package com.syratra._lib.util;

import android.content.Context;

public class DensityUtil {

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
