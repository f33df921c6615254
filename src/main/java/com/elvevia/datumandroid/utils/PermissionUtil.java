/*
 * Checks the app's runtime permissions against the application context and works out which ones
 * still need requesting. shallAskForPermissions builds the list for this device's API level. It
 * adds SMS and MMS permissions only when isFullVersion finds one of two service classes in the
 * package manifest, then keeps only those not yet granted. isFullVersion caches that detection in
 * a static field.
 */
package com.elvevia.datumandroid.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.jalririx.ts.core.logging.MLog;

import java.util.ArrayList;
import java.util.Iterator;

public class PermissionUtil {
    public static final int RC_ALL_G1 = 0; // Request code for the first group of runtime permission requests
    public static final int RC_LOCATION_G2 = 2; // Request code, second
    /**
     * Cached result of isFullVersion; -1 means not yet determined.
     */
    private static int fullVersion = -1; // 0 = no, 1 = yes

    /**
     * Treats API 21 and below as granted without asking the system; otherwise defers to
     * checkSelfPermission against the application context.
     */
    private static boolean hasPermission(String permission) {
        if (Build.VERSION.SDK_INT <= 21) {
            return true;
        }

        if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(DatumAndroidApplication.getInstance().getApplicationContext(), permission)) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean hasReadPhoneStatePermission() {
        return hasPermission(Manifest.permission.READ_PHONE_STATE);
    }

    public static boolean hasAccessFineLocationPermission() {
        return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasReadSmsPermission() {
        return hasPermission(Manifest.permission.READ_SMS);
    }

    /**
     * Returns null if none is required.
     */
    public static String[] shallAskForPermissions() {
        ArrayList<String> requestedPs = new ArrayList<>();
        requestedPs.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        requestedPs.add(Manifest.permission.READ_PHONE_STATE);
        // The phone number and call answering permissions exist from API 26, so they are only
        // added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            requestedPs.add(Manifest.permission.READ_PHONE_NUMBERS);
        requestedPs.add(Manifest.permission.CALL_PHONE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            requestedPs.add(Manifest.permission.ANSWER_PHONE_CALLS);

        requestedPs.add(Manifest.permission.ACCESS_FINE_LOCATION);

        if (isFullVersion()) {
            requestedPs.add(Manifest.permission.READ_SMS);
            requestedPs.add(Manifest.permission.RECEIVE_SMS);
            requestedPs.add(Manifest.permission.RECEIVE_MMS);
        }

        // Only permissions not yet granted are kept, in the order they were added; an empty result
        // returns null rather than an empty array.
        ArrayList<String> missing = new ArrayList<String>();
        Iterator iter = requestedPs.iterator();
        String p;

        while (iter.hasNext()) {
            p = (String) iter.next();

            if (!hasPermission(p))
                missing.add(p);
        }

        if (missing.isEmpty())
            return null;

        // Convert into array
        int n = missing.size();
        String[] result = new String[n];

        for (int i = 0; i < n; i++)
            result[i] = missing.get(i);

        return result;
    }

    public static boolean isFullVersion() {
        // Looks only at services declared in the app's own package info; a match on either name
        // sets 1 and stops the search.
        if (-1 == fullVersion) {
            try {
                Context context = DatumAndroidApplication.getInstance().getApplicationContext();
                PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);

                // Set before the scan so a null services array or no match leaves 0 for later
                // calls. An exception from getPackageInfo happens before this line and leaves -1,
                // so the next call checks again.
                fullVersion = 0; // unless the check below succeeds

                if (null != pi.services) {
                    for (ServiceInfo si : pi.services) {
                        if ( "com.jalririx.call_test.umx.UmxCallService".equals(si.name) // check for the class name for one of the Umx classes
                            || "com.elvevia.datumandroid.sms.HeadlessSmsSendService".equals(si.name)) {
                            fullVersion = 1;
                            break;
                        }
                    }

                    if (1 == fullVersion)
                        MLog.e(PermissionUtil.class.getSimpleName(), "App is full version");
                    else
                        MLog.e(PermissionUtil.class.getSimpleName(), "App is NOT full version");
                } else
                    MLog.e(PermissionUtil.class.getSimpleName(), "Error determining full version status: null services object");
            } catch (Exception e) {
                MLog.e(PermissionUtil.class.getSimpleName(), "Error determining full version status: " + e.getMessage());
                e.printStackTrace();
            }
        }

        return fullVersion > 0;
    }

    /**
     * Unlike hasPermission, the cutoff is API 23 and the caller's context is used. A null context
     * or array, or no permissions at all, counts as granted; the first denied permission returns
     * false.
     */
    public static boolean hasPermissions(Context context, String...permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (PackageManager.PERMISSION_GRANTED != ActivityCompat.checkSelfPermission(context, permission)) {
                    return false;
                }
            }
        }

        return true;
    }
}
