package com.jalririx.umx.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;
import android.view.accessibility.AccessibilityManager;

/**
 * System checks of the UMX call tests: default dialer, the app's accessibility service, OS level.
 */
public final class SysUtils {

    private SysUtils() {
    }

    public static boolean isAndroid11OrNewer() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isUmetrixDataDefaultDialer(Context context) {
        TelecomManager manager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // With no default dialer set the package is null, and equalsIgnoreCase then returns false.
        return context.getPackageName().equalsIgnoreCase(manager.getDefaultDialerPackage());
    }

    public static boolean isUmxAccessibilityServiceEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // FEEDBACK_ALL_MASK lists enabled services of every feedback type; a match on package name
        // alone means any accessibility service this app declares counts.
        for (AccessibilityServiceInfo serviceInfo : accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)) {
            if (serviceInfo.getResolveInfo().serviceInfo.packageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
