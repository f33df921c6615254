/*
 * Captures the OS SDK level, the build id and an app version string once, at construction, reading
 * the version name from the package manager.
 */
package com.elvevia.datumandroid.firebase;

import android.content.pm.PackageInfo;
import android.os.Build;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.utils.PermissionUtil;

/**
 * Gets device model, hardware version, Android OS version, etc.
 */
public class AllDeviceAndBuildInfo {

    public final int SDK_INT = Build.VERSION.SDK_INT;
    public final String ID = Build.ID;
    public final String versionName;

    public AllDeviceAndBuildInfo() {

        // Stays "1" if the package lookup throws, for example when the package is not found.
        String versionStr = "1";
        try {
            PackageInfo pInfo = DatumAndroidApplication.getInstance().getPackageManager().getPackageInfo("com.elvevia.datumandroid", 0);
            versionStr = pInfo.versionName;
        } catch (Exception e) {
            // ignore
        }
        // Builds that are not the full version get a suffix, so "2.3" becomes "2.3 Lite".
        this.versionName = versionStr + (PermissionUtil.isFullVersion() ? "" : " Lite");
    }

}
