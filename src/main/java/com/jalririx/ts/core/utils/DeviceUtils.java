/*
 * Reads device and process state from Android system services. It gathers that state, together
 * with two network values from NetworkUtils, into a fixed list of labelled string pairs. Each
 * check queries the system at call time, so the list is a snapshot. Methods taking a Context fetch
 * the service they need, cast it and call it directly.
 */
package com.jalririx.ts.core.utils;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.util.Pair;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DeviceUtils {

    public final static String SAMSUNG_MANUFACTURER = "samsung";

    public static boolean isSamsung() {
        // Locale.ROOT keeps the lowercasing independent of the device language.
        return SAMSUNG_MANUFACTURER.equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT));
    }

    public static boolean isDeviceLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isDeviceLocked();
    }

    public static boolean isLockScreenEnabled(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // Reports whether a PIN, pattern or password is set, whether or not the device is locked
        // right now.
        return keyguardManager.isDeviceSecure();
    }

    public static boolean isAppOnForeground() {
        ActivityManager.RunningAppProcessInfo passedProc = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills passedProc for this process; both foreground and visible
        // importance count as on foreground.
        ActivityManager.getMyMemoryState(passedProc);

        return passedProc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || passedProc.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    public static boolean isPowerSaveModeEnabled(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isPowerSaveMode();
    }

    public static List<Pair<String, String>> getDeviceInformation(Context context) {
        // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries, and the
        // order of the six pairs is fixed.
        return Arrays.asList(
                new Pair<>("IS_SCREEN_LOCKED", String.valueOf(isDeviceLocked(context))),
                new Pair<>("IS_LOCK_SCREEN_ENABLED", String.valueOf(isLockScreenEnabled(context))),
                new Pair<>("IS_NETWORK_AVAILABLE", String.valueOf(NetworkUtils.isNetworkAvailable(context))),
                new Pair<>("IS_APP_ON_FOREGROUND", String.valueOf(isAppOnForeground())),
                new Pair<>("IS_POWER_SAVE_MODE_ENABLED", String.valueOf(isPowerSaveModeEnabled(context))),
                new Pair<>("NETWORK_TYPE", NetworkUtils.getNetworkTypeName(context))
        );
    }
}
