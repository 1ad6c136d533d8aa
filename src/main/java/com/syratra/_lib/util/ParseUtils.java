/*
 * Two parsers that differ only in width; each catches only NumberFormatException.
 */
package com.syratra._lib.util;

/**
 * Number parsing that answers the given fallback instead of throwing.
 */
public class ParseUtils {

    /**
     * Null, empty or out-of-range text such as "3000000000" returns the fallback, since
     * Integer.parseInt throws NumberFormatException for all of them.
     */
    public static int parseInt(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * The same applies here, only past the long range, e.g. "9999999999999999999".
     */
    public static long parseLong(String value, long fallback) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
