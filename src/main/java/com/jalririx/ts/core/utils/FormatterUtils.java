/*
 * Formats timestamps in a fixed millisecond pattern, in local time or UTC, rounds doubles half-up
 * to a given number of decimals, and maps empty strings to null.
 */
package com.jalririx.ts.core.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class FormatterUtils {
    /**
     * A single shared formatter, set to the default time zone, whose pattern formatDateInUTC also
     * reuses.
     */
    private static final SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSS", Locale.US);

    public static String formatDate(Date date) {
        return dateFormatter.format(date);
    }

    public static Double round(Double value, int decimalEnd) {
        // Scales, rounds and unscales. For example, round(3.14159, 2) uses tmp 100, so 314.159
        // rounds to 314 and gives 3.14. A null value throws on unboxing.
        double tmp = Math.pow(10, decimalEnd);
        return Math.round(value * tmp) / tmp;
    }

    public static String formatDateInUTC(long date) {
        // Builds a fresh formatter with the same pattern, so setting UTC here does not change the
        // zone of the shared one.
        SimpleDateFormat utcFormatter = new SimpleDateFormat(dateFormatter.toPattern(), Locale.US);
        utcFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormatter.format(new Date(date));
    }

    public static Double round(Double value) {
        // Same as the two-argument form with three decimals. For example, 2.71828 gives 2.718.
        double tmp = Math.pow(10, 3);
        return Math.round(value * tmp) / tmp;
    }

    public static String valueOrNull(String value) {
        // Both null and "" come back as null; any other string, even whitespace, is returned
        // unchanged.
        return TextUtils.isEmpty(value) ? null : value;
    }
}
