/*
 * Reads and writes app settings through the SharedPreferences that
 * SpeedTestSettings.getPreferences returns for its shared app context, and each put here that uses
 * an editor commits at once. The Safe getters catch ClassCastException from a stored value of
 * another type, log it and hand back the caller's default, while the plain getters let it
 * propagate. findLocalInetAddress scans the network interfaces and saves the IPv4 list it finds,
 * and storeLatLon and getLatLon share one key prefix, with getLatLon rebuilding a LatLonRecord
 * from keys built on it. String sets go through SpeedTestSettings helpers rather than an editor
 * here.
 */
package OKL;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Date;
import java.util.Enumeration;
import java.util.Set;
import java.util.regex.Pattern;

public final class SharedPrefsSettings implements SettingsStore {

    /**
     * Joins every IPv4 address other than the local host's own, comma-separated. On failure it may
     * be "unknown" or a partial list followed by "unknown". An empty result is saved as null and
     * returned as null.
     */
    public final String findLocalInetAddress() {
        Context context = SpeedTestSettings.appContext;
        StringBuilder sb = new StringBuilder(15);
        try {
            // Enumerating interfaces can throw SocketException, which the second catch below turns
            // into the "unknown" text.
            Enumeration<NetworkInterface> nis = NetworkInterface.getNetworkInterfaces();
            while (nis.hasMoreElements()) {
                NetworkInterface ni = nis.nextElement();
                Enumeration<InetAddress> ias = ni.getInetAddresses();
                while (ias.hasMoreElements()) {
                    InetAddress ia = ias.nextElement();
                    // The local host is looked up again for each address and compared as text,
                    // ignoring case; if that lookup throws, scanning stops there and the catch
                    // appends to whatever was already gathered.
                    if (!ia.getHostAddress().equalsIgnoreCase(InetAddress.getLocalHost().getHostAddress())) {
                        String address = ia.getHostAddress();
                        // keeps only dotted-quad IPv4 addresses
                        if (Pattern.compile("^(([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])\\.){3}([0-9]|[1-9][0-9]|1[0-9]{2}|2[0-4][0-9]|25[0-5])$").matcher(address).matches()) {
                            int len = sb.length();
                            if (len > 0) {
                                sb.append(", ");
                            }
                            sb.append(address);
                        }
                    }
                }
            }
        } catch (UnknownHostException uhe) {
            sb.append("unknown");
            Log.e("SettingsDb", uhe.getMessage());
        } catch (SocketException se) {
            sb.append("unknown");
            // Falls back to toString when the exception has no message, so the logged text is
            // never null.
            Log.e("SettingsDb", se.getMessage() == null ? se.toString() : se.getMessage());
        }
        String localIp;
        // An empty builder means no address matched and no exception was caught.
        if (sb.length() > 0) {
            localIp = sb.toString();
        } else {
            localIp = null;
        }
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        SharedPreferences.Editor editor = prefs.edit();
        // Putting a null string removes the key in SharedPreferences, so an empty scan clears any
        // address saved earlier.
        editor.putString("LocalInetAddress", localIp);
        // commit() is synchronous, so the value is on disk before the method returns.
        editor.commit();
        return localIp;
    }

    /**
     * Each put builds its own editor and commits on its own, so several puts in a row are separate
     * synchronous writes.
     */
    public final void putInt(String key, int value) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A stored value of another type gets logged, and the default is returned.
     */
    public final Set<String> safeGetStringSet(String key, Set<String> defaultValue) {
        try {
            // The read goes through the SpeedTestSettings helper, and only a ClassCastException
            // from it is caught here.
            return SpeedTestSettings.getStringSet2(key, defaultValue);
        } catch (ClassCastException e) {
            ErrorReporter.logTagged("Settings", "Error retrieving setting: " + key, LogUtils.describe(e), 8);
            return defaultValue;
        }
    }

    public final void putStringSet(String key, Set<String> value) {
        SpeedTestSettings.putStringSet2(key, value);
    }

    public final void putString(String key, String value) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Reports presence under the key whatever type the stored value has.
     */
    public final boolean contains2(String key) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        return prefs.contains(key);
    }

    /**
     * Unguarded, so a value stored under the key with another type throws ClassCastException to
     * the caller.
     */
    public final float getFloat2(String key, float defaultValue) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        return prefs.getFloat(key, defaultValue);
    }

    /**
     * The location is saved under the same key prefix that getLatLon reads.
     */
    public final void storeLatLon(LatLonRecord latLonRecord) {
        // getLatLon reads this prefix with the suffixes _source, _lat, _lon and _last_update
        // appended.
        String str = "backgroundReportsLastCreateLatitude:LatLon";
        SpeedTestSettings.storeLocation(str, latLonRecord);
    }

    public final String getStringSafe(String key, String defaultValue) {
        try {
            // getString2 throws ClassCastException when the key holds a non-string, for example an
            // int, and that is logged with the Settings tag at level 8.
            return getString2(key, defaultValue);
        } catch (ClassCastException e) {
            ErrorReporter.logTagged("Settings", "Error retrieving setting: " + key, LogUtils.describe(e), 8);
            return defaultValue;
        }
    }

    public final boolean getBooleanSafe(String key, boolean defaultValue) {
        try {
            return getBoolean2(key, defaultValue);
        } catch (ClassCastException e) {
            ErrorReporter.logTagged("Settings", "Error retrieving setting: " + key, LogUtils.describe(e), 8);
            return defaultValue;
        }
    }

    public final int getIntSafe(String key, int defaultValue) {
        try {
            SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
            // Reads the preferences directly instead of through getInt2, with the same catch as
            // the other Safe getters.
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            ErrorReporter.logTagged("Settings", "Error retrieving setting: " + key, LogUtils.describe(e), 8);
            return defaultValue;
        }
    }

    public final void putLong(String key, long value) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public final void putBoolean(String key, boolean value) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Unguarded: the Safe variants wrap this one to catch a value of the wrong type.
     */
    public final String getString2(String key, String defaultValue) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        return prefs.getString(key, defaultValue);
    }

    public final boolean getBoolean2(String key, boolean defaultValue) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        return prefs.getBoolean(key, defaultValue);
    }

    public final int getInt2(String key, int defaultValue) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        return prefs.getInt(key, defaultValue);
    }

    public final long getLong2(String key, long defaultValue) {
        SharedPreferences prefs = SpeedTestSettings.getPreferences(SpeedTestSettings.appContext);
        return prefs.getLong(key, defaultValue);
    }

    /**
     * Reads the location written by storeLatLon. If both coordinates read back as -1, meaning none
     * was stored, it returns null.
     */
    public final LatLonRecord getLatLon() {
        Context context = SpeedTestSettings.appContext;
        // Every field the default constructor sets is overwritten below, including the lastUpdate
        // it creates.
        LatLonRecord latLonRecord = new LatLonRecord();
        int sourceVal = -1;
        SharedPreferences preferences = SpeedTestSettings.getPreferences(context);
        String location_source = "backgroundReportsLastCreateLatitude:LatLon";
        // Builds "backgroundReportsLastCreateLatitude:LatLon_source"; the other keys follow the
        // same pattern.
        String key = String.format("%s_source", location_source);
        // A missing source reads as -1 and so maps to source 1.
        sourceVal = preferences.getInt(key, sourceVal);

        int lmsSource = sourceVal;

        // stored source 0 maps to 2, 1 maps to 3, anything else to 1
        if (lmsSource == 0) {
            latLonRecord.source = 2;
        } else if (lmsSource != 1) {
            latLonRecord.source = 1;
        } else {
            latLonRecord.source = 3;
        }
        SharedPreferences prefs = SpeedTestSettings.getPreferences(context);
        key = String.format("%s_lat", location_source);
        // A default of -1 makes a missing coordinate read back as the no-fix value.
        float val = -1.0F;
        // Stored as floats, so about 7 significant digits come back, and the double field holds
        // the widened float.
        val = prefs.getFloat(key, val);

        // Widening -1.0F gives exactly -1.0, so the equality test at the end still sees an
        // unstored coordinate.
        latLonRecord.latitude = val;
        prefs = SpeedTestSettings.getPreferences(context);
        key = String.format("%s_lon", location_source);
        val = -1.0F;
        val = prefs.getFloat(key, val);

        latLonRecord.longitude = val;
        prefs = SpeedTestSettings.getPreferences(context);
        key = String.format("%s_last_update", location_source);
        long val2 = -1L;
        val2 = prefs.getLong(key, val2);

        // A missing timestamp becomes Date(-1), one millisecond before the epoch.
        latLonRecord.lastUpdate = new Date(val2);

        // Both coordinates must be -1; a record with latitude -1.0 and longitude 30.5 is still
        // returned.
        if (latLonRecord.longitude == -1.0d && latLonRecord.latitude == -1.0d) {
            return null;
        }
        return latLonRecord;
    }
}
