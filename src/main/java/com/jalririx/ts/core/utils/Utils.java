package com.jalririx.ts.core.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Telephony;
import android.telecom.TelecomManager;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import io.reactivex.disposables.Disposable;

/**
 * Small helpers shared by the tests: default dialer and SMS app checks, array lookups,
 * disposing of subscriptions and device facts.
 */
public final class Utils {

    private static final String THERMAL_ZONE_TEMP = "/sys/class/thermal/thermal_zone0/temp";

    private Utils() {
    }

    public static String getDefaultDialerAppPackage(Context context) {
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // Null when there is no telecom service, so isDefaultDialerApp then gives false.
        return telecomManager == null ? null : telecomManager.getDefaultDialerPackage();
    }

    public static boolean isDefaultDialerApp(Context context) {
        return context.getPackageName().equals(getDefaultDialerAppPackage(context));
    }

    public static String getDefaultSmsAppPackage(Context context) {
        return Telephony.Sms.getDefaultSmsPackage(context);
    }

    public static boolean isDefaultSmsApp(Context context) {
        return context.getPackageName().equals(getDefaultSmsAppPackage(context));
    }

    public static boolean contains(String[] values, String value) {
        return contains(values, value, false);
    }

    public static boolean contains(String[] values, String value, boolean ignoreCase) {
        // values and its items must not be null; a null value never matches.
        for (String item : values) {
            if (ignoreCase ? item.equalsIgnoreCase(value) : item.equals(value)) {
                return true;
            }
        }
        return false;
    }

    public static void dispose(Disposable disposable) {
        // Null or already disposed subscriptions are skipped, so a second call does nothing.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static String getStackTrace(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String getDeviceArchitecture() {
        // The first ABI is the preferred one; os.arch covers an empty list.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : System.getProperty("os.arch");
    }

    /**
     * CPU temperature in degrees Celsius from the first thermal zone (millidegrees in the file);
     * empty when it cannot be read.
     */
    public static String getCpuTemperature() {
        try {
            String value = new String(java.nio.file.Files.readAllBytes(new File(THERMAL_ZONE_TEMP).toPath()),
                    StandardCharsets.US_ASCII).trim();
            // Example: file text "45000" gives "45.0". Unreadable or non-numeric text falls to the
            // catch and gives "".
            return String.valueOf(Long.parseLong(value) / 1000f);
        } catch (Exception e) {
            return "";
        }
    }
}
