/*
 * Checks two license files in the local directory by comparing their first 40 characters,
 * lowercased, with SHA-1 hex digests of fixed strings. The app license check hashes a fixed prefix
 * plus a UTC date for yesterday, today and tomorrow, and accepts a match with any of the three, so
 * one file stays valid across a three-day window. The network-type check hashes three fixed tier
 * strings to learn which tier the file holds, then rejects only a requested NR type above that
 * tier. The static SHA1 and toHex helpers serve both checks.
 */
package com.jalririx.ts.core;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.utils.FileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.time.DateUtils;

@Singleton
public class LicenseHandler {
    private final String license;
    final private String LICENSE_FILE = Constants.LOCAL_DIR + "/license.txt";
    final private String NR_LICENSE_FILE = Constants.LOCAL_DIR + "/nrLicense.txt";
    private final String TAG = getClass().getSimpleName();
    String licenseSa;
    String licenseNsa;
    String license4g;
    private static final String HEX = "0123456789ABCDEF";

    @Inject
    public LicenseHandler() {
        license = "NetworkAnalyzer APP License Valid: ";
        licenseSa = "Licensed Network Type for DTA: NR_SA";
        licenseNsa = "Licensed Network Type for DTA: NR_NSA";
        license4g = "Licensed Network Type for DTA: 4G";
    }

    public boolean isLicenseExists() {
        File file = new File(LICENSE_FILE);
        return file.exists();
    }

    public boolean isLicenseVerified() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The date is formatted as year-month-day in UTC, so the expected digest changes at UTC
        // midnight and not at local midnight.
        String tgtToday = SHA1(license + formatter.format(new Date())).toLowerCase();
        Date yesterday = DateUtils.addDays(new Date(), -1);
        String tgtYesterday = SHA1(license + formatter.format(yesterday)).toLowerCase();
        Date dateAheadOneDay = DateUtils.addDays(new Date(), 1);
        String tgtTomorrow = SHA1(license + formatter.format(dateAheadOneDay)).toLowerCase();

        String fileContent = null;
        try {
            fileContent = FileUtils.readFile(LICENSE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }

        boolean isValid = false;
        String fileHexToday = "";
        // 40 is the length of a SHA-1 hex digest (20 bytes, two characters each). Shorter or
        // unreadable content leaves an empty string, which never equals a 40-character digest.
        if (!TextUtils.isEmpty(fileContent) && fileContent.length() >= 40)
            fileHexToday = fileContent.toLowerCase().substring(0, 40);

        if (fileHexToday.equals(tgtToday)) {
            isValid = true;
            Log.v(TAG, "license verified");
        } else if (fileHexToday.equals(tgtYesterday)) {
            isValid = true;
            Log.v(TAG, "license verified");
        } else if (fileHexToday.equals(tgtTomorrow)) {
            isValid = true;
            Log.v(TAG, "license verified");
        }

        return isValid;
    }

    /**
     * Returns whether the requested NR type is allowed, with a reason text when it is not. If the
     * file is missing or matches none of the three tiers, the code falls through to the final
     * branch and returns true with an empty message.
     */
    public Pair<Boolean, String> checkTetheredDta5gLicense(String nrType) {
        String tgtLicenseSa = SHA1(licenseSa).toLowerCase();
        String tgtLicenseNsa = SHA1(licenseNsa).toLowerCase();
        String tgtLicense4g = SHA1(license4g).toLowerCase();

        String fileContent = null;
        try {
            fileContent = FileUtils.readFile(NR_LICENSE_FILE);
        } catch (Exception e) {
        }

        String fileHexToday = "";
        if (!TextUtils.isEmpty(fileContent) && fileContent.length() >= 40)
            fileHexToday = fileContent.toLowerCase().substring(0, 40);

        boolean isValid = false;
        String licenseMsg = "";
        String errorCode = "";

        if (fileHexToday.equals(tgtLicenseSa)) {
            Log.d(TAG, "LicenseFromTAS=5G_SA");
            errorCode = "5G_SA";
        } else if (fileHexToday.equals(tgtLicenseNsa)) {
            Log.d(TAG, "LicenseFromTAS=5G_NSA");
            errorCode = "5G_NSA";
        } else if (fileHexToday.equals(tgtLicense4g)) {
            Log.d(TAG, "LicenseFromTAS=4G");
            errorCode = "4G";
        }

        // NR_SA needs the SA tier, so an NSA or 4G file rejects it. NR_NSA is rejected only by a
        // 4G file. For example, file tier "4G" with nrType "NR_NSA" skips the first branch,
        // matches the second and gives (false, "5G_NSA_NotLicensed").
        if ((errorCode.equals("5G_NSA") && nrType.equals("NR_SA")) || (errorCode.equals("4G") && nrType.equals("NR_SA"))) {
            isValid = false;
            licenseMsg = "5G_SA_NotLicensed";
        } else if ((errorCode.equals("4G") && nrType.equals("NR_NSA"))) {
            isValid = false;
            licenseMsg = "5G_NSA_NotLicensed";
        } else {
            isValid = true;
        }

        return new Pair<>(isValid, licenseMsg);
    }

    public static String SHA1(String f) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(f.getBytes("UTF-8"), 0, f.length());
            byte[] arr = digest.digest();
            return toHex(arr);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            e.printStackTrace();
            Crashlytics.recordException(e);
        }
        return null;
    }

    public static String toHex(byte[] raw) {
        if (raw == null) {
            return "";
        }
        // Capacity is two characters per byte. A 20-byte SHA-1 digest gives 40 characters.
        final StringBuffer tmp = new StringBuffer(2 * raw.length);
        for (int i = 0; i < raw.length; i++) {
            appendHex(tmp, raw[i]);
        }
        return tmp.toString();
    }

    private static void appendHex(StringBuffer tgt, byte b) {
        // The mask is needed because bytes are signed. For -1 (0xFF), b >> 4 is -1, and masking
        // with 0x0f gives 15, so the output is "FF". Digits come out in uppercase, which is why
        // callers lowercase before comparing.
        tgt.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }

    public boolean isE10NrLicenseExists() {
        return new File(NR_LICENSE_FILE).exists();
    }
}
