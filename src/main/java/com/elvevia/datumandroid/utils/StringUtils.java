/*
 * String helpers for zero padding, UTC timestamp formatting, US-style number formatting,
 * truncation, a placeholder for empty settings, and regex checks for e-mail addresses and
 * activation codes. The timestamp methods build a UTC calendar and pass it to formatCalendar,
 * which uses pad for every field.
 */
package com.elvevia.datumandroid.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class StringUtils {

    private static Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9][A-Z0-9._%+-]{0,63}@(?:(?=[A-Z0-9-]{1,63}\\.)[A-Z0-9]+(?:-[A-Z0-9]+)*\\.){1,8}[A-Z]{2,63}$", Pattern.CASE_INSENSITIVE);

    /**
     * One or more letters, digits or underscores and nothing else.
     */
    private static Pattern VALID_CODE_REGEX =
            Pattern.compile("^[A-Za-z0-9_]+$",Pattern.CASE_INSENSITIVE);

    public static String pad(int value, int desiredLen) {
        return pad(Integer.toString(value), desiredLen);
    }

    /**
     * When the value is already at least desiredLen long the count is zero or negative, so the
     * loop does not run and the value comes back unchanged. For example, pad("7", 3) gives "007"
     * and pad("1234", 2) gives "1234".
     */
    public static String pad(String value, int desiredLen) {
        StringBuffer buffer = new StringBuffer(value);
        int zerosToInsert = desiredLen - buffer.length();
        for (int i = 0; i < zerosToInsert; i++) {
            buffer.insert(0, "0");
        }
        return buffer.toString();
    }

    /**
     * Always uses UTC, not the device time zone.
     */
    public static String timestampToReadableString(long ts) {
        Calendar localCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        localCal.setTimeInMillis(ts);
        return formatCalendar(localCal);
    }

    public static String timestampToReadableStringWithDefault(long ts) {
        // Zero or a negative timestamp yields an empty string instead of a 1970 date.
        if (ts <= 0) {
            return "";
        } else {
            Calendar localCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            localCal.setTimeInMillis(ts);
            return formatCalendar(localCal);
        }
    }

    /**
     * Time of day only, with no date part.
     */
    public static String timestampToReadableString_short(long ts) {
        Calendar localCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        localCal.setTimeInMillis(ts);
        return formatCalendar_short(localCal);
    }

    /**
     * A GMT calendar gives the same fields as the UTC one used by the other timestamp methods.
     */
    public static String formatCalendar(long ts) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTimeInMillis(ts);

        return formatCalendar(calendar);
    }

    public static String formatCalendar_short(Calendar calendar) {
        if (calendar == null)
            return "";

        // Produces 24-hour HH:mm:ss.SSS. For example, 13:05:09 and 7 ms gives "13:05:09.007".
        return new StringBuffer().append(pad(calendar.get(calendar.HOUR_OF_DAY), 2) + (":"))
                .append(pad(calendar.get(calendar.MINUTE), 2) + (":"))
                .append(pad(calendar.get(calendar.SECOND), 2) + (".")).append(pad(calendar.get(calendar.MILLISECOND), 3)).toString();
    }

    public static String formatCalendar(Calendar calendar) {
        if (calendar == null)
            return "";

        // Calendar.MONTH is zero-based, hence the +1. The output is MM/dd/yyyy HH:mm:ss.SSS with
        // an unpadded year, so timestamp 0 gives "01/01/1970 00:00:00.000".
        return new StringBuffer().append(pad(calendar.get(calendar.MONTH) + 1, 2) + ("/"))
                .append(pad(calendar.get(calendar.DAY_OF_MONTH), 2) + ("/"))
                .append((calendar.get(calendar.YEAR) + " "))
                .append(pad(calendar.get(calendar.HOUR_OF_DAY), 2) + (":"))
                .append(pad(calendar.get(calendar.MINUTE), 2) + (":"))
                .append(pad(calendar.get(calendar.SECOND), 2) + (".")).append(pad(calendar.get(calendar.MILLISECOND), 3)).toString();
    }

    public static String format2Calendar(long ts) {
        // Unlike the other timestamp methods, this uses the device's default time zone and locale,
        // so names and times vary by device.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(ts);

        SimpleDateFormat fmt = new SimpleDateFormat("EEE MMM MM/dd/yyyy HH:mm:ss");

        return fmt.format(calendar.getTime());
    }

    public static String formatFloat(float datum) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        // "#.###" prints at most three fraction digits and drops trailing zeros. US symbols fix
        // the dot as the separator in any locale, and grouping is off. For example, 2.5f gives
        // "2.5" and 1234.5678f gives "1234.568".
        NumberFormat nm = new DecimalFormat("#.###", decimalFormatSymbols);
        nm.setGroupingUsed(false);
        return nm.format(datum);
    }

    public static String formatDouble(double datum) {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.US);
        NumberFormat nm = new DecimalFormat("#.###", decimalFormatSymbols);
        nm.setGroupingUsed(false);
        return nm.format(datum);
    }

    public static String truncatedIfNecessary (String val, int maxChars) {
        // The result can be up to maxChars + 3 long because of the appended dots. For example,
        // ("abcdef", 3) gives "abc...".
        return val.length() > maxChars ? (val.substring(0, maxChars) + "...") : val;
    }

    public static String notConfiguredIfEmpty(String param) {
        return param == null || param.isEmpty() ? "Not Configured" : param;
    }

    public static boolean isValidEmailAddress(String strForCheck) {
        // The 254-character cap is checked before the regex runs. The pattern is anchored at both
        // ends, so find() matches only the whole string.
        if (strForCheck == null || strForCheck.isEmpty() || strForCheck.length() > 254) {
            return false;
        }
        return VALID_EMAIL_ADDRESS_REGEX.matcher(strForCheck).find();
    }

    public static boolean isValidActivationCode(String strForCheck) {
        if (strForCheck == null || strForCheck.isEmpty()) {
            return false;
        }

        // Both prefixes are five characters, so substring(5) removes either one. "[dev]" on its
        // own leaves an empty string, which fails the one-or-more regex.
        boolean devBuild = strForCheck.startsWith("[dev]") || strForCheck.startsWith("(dev)");

        if (devBuild) {
            strForCheck = strForCheck.substring(5);
        }

        return VALID_CODE_REGEX.matcher(strForCheck).find();
    }
}
