/*
 * Answers device and platform questions for the rest of the app: whether it runs on a watch and
 * has a round screen, which Android API level is present, whether the SMS role exists, and whether
 * the device automation UI or an activation error should be shown. It also checks whether this app
 * is the default dialer and whether an accessibility service from this package is enabled. Device
 * type and screen shape are detected once and cached in static fields.
 */
package com.elvevia.datumandroid.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.role.RoleManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.view.accessibility.AccessibilityManager;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;

import java.util.List;

public class SysUtil {
    private static final int TYPE_UNKNOWN = 0;
    private static final int TYPE_MOBILE = 1;
    private static final int TYPE_WATCH = 2;

    /**
     * Stays TYPE_UNKNOWN until the first isWatch call; after that the cached answer is reused.
     */
    private static int type = TYPE_UNKNOWN;
    private static boolean screenRound;

    public static boolean isWatch() {
        if (type == TYPE_UNKNOWN) {

            PackageManager packageManager = DatumAndroidApplication.getInstance().getPackageManager();
            boolean isWatch = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH);

            type = isWatch ? TYPE_WATCH : TYPE_MOBILE;

            // Configuration.isScreenRound exists from API 23; on older systems screenRound stays
            // false.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                screenRound = DatumAndroidApplication.getInstance().getResources().getConfiguration().isScreenRound();
            }
        }

        return type == TYPE_WATCH;
    }

    /**
     * Returns false until isWatch has run at least once, because only isWatch sets the flag.
     */
    public static boolean isScreenRound() {
        return screenRound;
    }

    public static boolean isScreenRoundWatch() {
        // isWatch is evaluated first, which also fills screenRound before it is read.
        return isWatch() && isScreenRound();
    }

    public static boolean isAndroid10OrNewer() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid11OrNewer() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isSmsRoleAvailable(Context context) {

        // RoleManager exists only from API 29.
        if (!isAndroid10OrNewer())
            return false;

        RoleManager roleManager = (RoleManager) context.getSystemService(Context.ROLE_SERVICE);
        return roleManager != null && roleManager.isRoleAvailable(RoleManager.ROLE_SMS);
    }

    public static boolean isDeviceAutomationUiEnabled() {
        // Both conditions are needed: the automation setting must be on and a project name must be
        // configured.
        return ActivationSettings.getInstance().isDeviceAutomationEnabled() && !FirebaseUtil.getProjectName().isEmpty();
    }

    public static boolean shallDisplayActivationError() {

        // An expired licence always shows the error; otherwise the error shows whenever the
        // automation UI is off.
        if (ActivationCredentials.getInstance().hasLicencedExpired()) {
            return true;
        }

        return !isDeviceAutomationUiEnabled();
    }

    public static boolean isUmetrixDataDefaultDialer() {

        boolean ret = true;

        // Before API 23 there is no default-dialer query, so the answer defaults to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Context context = DatumAndroidApplication.getInstance().getApplicationContext();
            TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            String defaultDialerPackage = manager.getDefaultDialerPackage();

            String pkgName = context.getPackageName();
            // equalsIgnoreCase returns false when no default dialer package is set.
            ret = pkgName.equalsIgnoreCase(defaultDialerPackage);
        }

        return ret;
    }

    public static boolean isUmxAccessibilityServiceEnabled() {

        Context context = DatumAndroidApplication.getInstance().getApplicationContext();
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> serviceInfoList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

        for (AccessibilityServiceInfo serviceInfo : serviceInfoList) {
            // Matches by package name, so any enabled service from this app counts.
            if (serviceInfo.getResolveInfo().serviceInfo.packageName.equals(context.getPackageName())) {
                return true;
            }
        }

        return false;
    }
}
