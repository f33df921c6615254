/*
 * Formats and parses timestamps with SimpleDateFormat in the default locale and time zone, with a
 * UTC option, and labels time units.
 */
package com.jalririx.ts.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Only milliseconds and seconds have labels; every other unit yields an empty string.
     */
    public static String getValueForTimeUnit(TimeUnit timeUnit) {
        if (timeUnit == TimeUnit.MILLISECONDS) {
            return "ms";
        } else if (timeUnit == TimeUnit.SECONDS) {
            return "sec";
        }
        return "";
    }

    public static String getFormattedDate(boolean utc) {
        return getFormattedDate("yyyy-MM-dd HH:mm:ss.SSS", new Date().getTime(), utc);
    }

    public static String getFormattedDate(long timeStamp) {
        return getFormattedDate("yyyy-MM-dd HH:mm:ss.SSS", timeStamp, false);
    }

    public static String getFormattedDate(String format, long timeStamp) {
        return getFormattedDate(format, timeStamp, false);
    }

    public static String getFormattedDate(String format, long timeStamp, boolean utc) {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        if (utc) {
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        return formatter.format(new Date(timeStamp));
    }

    /**
     * Parses in the default time zone and throws ParseException when the start of value does not
     * match format.
     */
    public static long getDate(String value, String format) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.parse(value).getTime();
    }

    public static int getTimezoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        // The offset is in milliseconds at the current instant, so daylight saving is included;
        // UTC+2 gives 7200000.
        return tz.getOffset(new Date().getTime());
    }
}
