/*
 * Reads ScanResult fields that exist only on newer Android versions. Each getter returns
 * DeviceIdSource.empty() when AndroidVersion.sdkInt() is below the level that introduced the field
 * and wraps the value otherwise. The guard matters because touching a field or method missing from
 * the running platform fails at runtime.
 */
package OKL;

import android.net.wifi.ScanResult;
import android.os.Build;

public abstract class ScanResultFields {
    public static DeviceIdSource getCenterFreq0(ScanResult result) {
        // centerFreq0, centerFreq1, channelWidth, operatorFriendlyName and venueName all share
        // this API 23 (M) threshold.
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return DeviceIdSource.empty();
        } else {
            return DeviceIdSource.of(result.centerFreq0);
        }
    }

    public static DeviceIdSource getCenterFreq1(ScanResult result) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return DeviceIdSource.empty();
        } else {
            return DeviceIdSource.of(result.centerFreq1);
        }
    }

    public static DeviceIdSource getChannelWidth(ScanResult result) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return DeviceIdSource.empty();
        } else {
            return DeviceIdSource.of(result.channelWidth);
        }
    }

    public static DeviceIdSource getOperatorFriendlyName(ScanResult result) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return DeviceIdSource.empty();
        } else {
            return DeviceIdSource.of(result.operatorFriendlyName);
        }
    }

    public static DeviceIdSource getTimestamp(ScanResult result) {
        // timestamp is available from API 17, so its threshold is lower than the others.
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return DeviceIdSource.empty();
        } else {
            return DeviceIdSource.of(result.timestamp);
        }
    }

    public static DeviceIdSource getVenueName(ScanResult result) {
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.M) {
            return DeviceIdSource.empty();
        } else {
            return DeviceIdSource.of(result.venueName);
        }
    }

    public static DeviceIdSource getWifiStandard(ScanResult result) {
        // getWifiStandard is a method added in API 30 (R), so on API 29 this returns empty.
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.R) {
            return DeviceIdSource.empty();
        } else {
            return DeviceIdSource.of(result.getWifiStandard());
        }
    }
}
