package com.jalririx.ts.core.utils;

/**
 * Parsing of config and output values that never throws: a missing or malformed value gives 0
 * (false for booleans).
 */
public final class SafeParseUtils {

    private SafeParseUtils() {
    }

    public static int parseInt(String value) {
        try {
            // Null, blank, malformed or out-of-range text all land in the catch and give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }

    public static boolean parseBoolean(String value) {
        return value != null && Boolean.parseBoolean(value.trim());
    }

    public static boolean parseBoolean(String value, boolean defaultValue) {
        // Null or blank gives the default; any text other than "true" (in any case) gives false.
        return value == null || value.trim().isEmpty() ? defaultValue : Boolean.parseBoolean(value.trim());
    }
}
