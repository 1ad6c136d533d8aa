/*
 * Wraps one private SharedPreferences file through small typed getters and setters with fixed
 * defaults. Missing strings read as "", missing ints as 0, and both quota strings default to
 * "0_-1", so callers can split and parse them without null checks. Every write uses apply, so
 * later reads in the same process see the value at once while the disk write finishes in the
 * background.
 */
package com.syratra._lib.f;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings: the config saved by initSdks, the source rotation and the reward
 * video quota.
 */
public class PrefsUtil {

    /**
     * Every accessor opens this same file in private mode.
     */
    private static final String FILE = "com.syratra.tbsdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    // 轮循位置，0 means no rotation has run yet for this tag
    public static int getTurns(Context context, String tag) {
        // Example: tag "Splash" reads the key "turns_Splash".
        return getInt(context, "turns_" + tag);
    }

    public static void setTurns(Context context, int turns, String tag) {
        setInt(context, "turns_" + tag, turns);
    }

    // true when GDT was last started with the GDT2 app id
    public static void setInitState(Context context, boolean gdt2) {
        // Stored under "initState_gdt2"; initGdt writes false and initGdt2 writes true.
        prefs(context).edit().putBoolean("initState_gdt2", gdt2).apply();
    }

    public static void setGdtPackageName(Context context, String packageName) {
        setString(context, "gdt_packageName", packageName);
    }

    // "cycleSeconds_requestNumber"; before initSdks no cycle and no limit (-1)
    public static String getCycleRequestNumber(Context context) {
        // "-1" is not "0", so loadRewardVideo does not block on the default.
        return prefs(context).getString("cycle_requestNumber", "0_-1");
    }

    public static void setCycleRequestNumber(Context context, String value) {
        setString(context, "cycle_requestNumber", value);
    }

    // "cycleStartMillis_remaining"; before the first show nothing is recorded (-1 remaining)
    public static String getDateTimeRemainNumber(Context context) {
        // With -1 remaining, loadRewardVideo skips the cycle check entirely.
        return prefs(context).getString("dateTime_remainNumber", "0_-1");
    }

    public static void setDateTimeRemainNumber(Context context, String value) {
        setString(context, "dateTime_remainNumber", value);
    }
}
