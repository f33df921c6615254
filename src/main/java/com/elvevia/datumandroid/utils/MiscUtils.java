/*
 * Converts between Calendar values and "yyyy-MM-ddTHH:mm:ss.fff" strings, reads whole streams into
 * bytes or text, exposes a few Build fields and trims a leading North American country code from
 * phone numbers.
 */
package com.elvevia.datumandroid.utils;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;

public class MiscUtils {

	/**
	 * The time is read as GMT with no zone suffix allowed; input without "T" or with too few
	 * fields throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
	 * NumberFormatException.
	 */
	public static Calendar UTCTimeStringToCalendar(String szDateTime) {

        // Convert UTC string (e.g. 2011-09-02T11:30:21.361)
        // to Calendar object
        String[] s = szDateTime.split("T");
        String[] left = s[0].split("-");
        String[] right = s[1].split(":");

        int iYear = Integer.parseInt(left[0]);
        int iMonth = Integer.parseInt(left[1])-1; // 0..n-1
        int iDay = Integer.parseInt(left[2]);

        int iHour = Integer.parseInt(right[0]);
        int iMinute = Integer.parseInt(right[1]);
        double dSeconds = Double.parseDouble(right[2]);

        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.set(iYear, iMonth, iDay, iHour, iMinute, (int) Math.floor(dSeconds));
        // For seconds 21.361: 21361 % 1000 gives 361 ms, while the whole seconds were set to 21
        // above.
        double dMillis = Math.floor(dSeconds*1000.00) % 1000.00 ;
        c.set(Calendar.MILLISECOND, (int) dMillis);

        return c;
	}
	
	/**
	 * Reads c's own fields, so the string shows c's time zone; it matches the parser above only
	 * when c is in GMT.
	 */
	public static String calendarToUTCTimeString(Calendar c) {
		String ret
		= "" + c.get(Calendar.YEAR)
		+ "-" + StringUtils.pad(c.get(Calendar.MONTH)+1, 2)
		+ "-" + StringUtils.pad(c.get(Calendar.DAY_OF_MONTH), 2)
        + "T" + StringUtils.pad(c.get(Calendar.HOUR_OF_DAY), 2)
        + ":" + StringUtils.pad(c.get(Calendar.MINUTE), 2)
        + ":" + StringUtils.pad(c.get(Calendar.SECOND), 2)
        + "." + StringUtils.pad(c.get(Calendar.MILLISECOND), 3);
		return ret;
	}
	
	/**
	 * Reads 1024-byte chunks until end of stream; a read IOException stops early and returns what
	 * was read. The stream is always closed.
	 */
	public static byte[] streamToBytes(InputStream is) {
		try {
		    ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);
		    byte[] data = new byte[1024];
		    int nRead;
		    try {
				while ((nRead = is.read(data)) >= 0) {
				  buffer.write(data, 0, nRead);
				}
			} catch (IOException e) {
				// do nothing
			}
		    return buffer.toByteArray();
		}
		finally {
			try {
				is.close();
			}
			catch (Exception ignore) {
				ignore.printStackTrace();
			}
		}
	}

	public static String streamToString(InputStream is) {
		byte[] bytes = null;
		try {
			bytes = streamToBytes(is);
		}
		catch (Throwable ignore) { }
		// Bytes are decoded with the platform default charset.
		return bytes == null ? "" : new String(bytes);
	}

	public static String getDeviceManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getDeviceSoftwareVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getDeviceOSBuildNumber() {
		return Build.DISPLAY;
	}

	public static String getDeviceHardwareVersion() {
		return Build.MODEL;
	}

	/**
	 * "+15551234567" (12 chars) and "15551234567" (11 chars) both become "5551234567"; other
	 * trimmed input is returned as is, and null stays null.
	 */
	public static String sanitizePhoneNumber(String szNumber) {
		if (szNumber == null) {
			return szNumber;
		}
		String sanitized = szNumber.trim();
		if (sanitized.startsWith("+1") && sanitized.length() == 12) {
			return sanitized.substring(2);
		}
		if (sanitized.startsWith("1") && sanitized.length() == 11) {
			return sanitized.substring(1);
		}
		return sanitized;
	}
}
