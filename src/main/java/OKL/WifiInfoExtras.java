/*
 * Reads WifiInfo properties that exist only on newer Android releases, each wrapped in a
 * DeviceIdSource. Each method checks the running SDK level against the level its property needs:
 * 29 for link speeds and Passpoint names, 30 for maximum supported speeds and the Wi-Fi standard,
 * and 31 for the subscription id. On older devices it returns an empty DeviceIdSource.
 */
package OKL;

import android.net.wifi.WifiInfo;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public abstract class WifiInfoExtras {

    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource getMaxRxLinkSpeedMbps(WifiInfo info) {
        // The runtime guard keeps devices below API 30 from calling a method they lack. On those
        // devices info is never read, so even a null info yields empty.
        if (AndroidVersion.getSdkInt() < 30) {
            return DeviceIdSource.empty();
        }

        // Integer values are boxed before wrapping; on a supported device a null info throws
        // NullPointerException here.
        return DeviceIdSource.of(Integer.valueOf(info.getMaxSupportedRxLinkSpeedMbps()));
    }

    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource getMaxTxLinkSpeedMbps(WifiInfo info) {
        if (AndroidVersion.getSdkInt() < 30) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Integer.valueOf(info.getMaxSupportedTxLinkSpeedMbps()));
    }

    @NonNull
    @RequiresApi(29)
    public static DeviceIdSource getPasspointFqdn(WifiInfo info) {
        if (AndroidVersion.getSdkInt() < 29) {
            return DeviceIdSource.empty();
        }

        // getPasspointFqdn returns null for a network that is not Passpoint, and that null is
        // passed to DeviceIdSource.of as is.
        return DeviceIdSource.of(info.getPasspointFqdn());
    }

    @NonNull
    @RequiresApi(29)
    public static DeviceIdSource getPasspointFriendlyName(WifiInfo info) {
        if (AndroidVersion.getSdkInt() < 29) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(info.getPasspointProviderFriendlyName());
    }

    @NonNull
    @RequiresApi(29)
    public static DeviceIdSource getRxLinkSpeedMbps(WifiInfo info) {
        if (AndroidVersion.getSdkInt() < 29) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Integer.valueOf(info.getRxLinkSpeedMbps()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getSubscriptionId(WifiInfo info) {
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Integer.valueOf(info.getSubscriptionId()));
    }

    @NonNull
    @RequiresApi(29)
    public static DeviceIdSource getTxLinkSpeedMbps(WifiInfo info) {
        if (AndroidVersion.getSdkInt() < 29) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Integer.valueOf(info.getTxLinkSpeedMbps()));
    }

    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource getWifiStandard(WifiInfo info) {
        if (AndroidVersion.getSdkInt() < 30) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Integer.valueOf(info.getWifiStandard()));
    }
}
