/*
 * Exposes WifiManager capability flags, two current settings and the maximum signal level as
 * DeviceIdSource values. Every method compares AndroidVersion.getSdkInt() with its required level
 * (29, 30 or 31) before it touches the manager. Below that level it returns
 * DeviceIdSource.empty(); otherwise it boxes the answer with Boolean.valueOf or Integer.valueOf
 * for DeviceIdSource.of. The methods share no state and can be called in any order. Because the
 * manager is only dereferenced after the check, a null manager throws only on a release new enough
 * to pass it.
 */
package OKL;

import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Version-guarded WifiManager capability readers; each returns empty below its required SDK rather
 * than calling a missing method.
 */
public abstract class WifiManagerCapabilities {

    /**
     * Unlike every other reader here, this boxes an int rather than a boolean; for example, on SDK
     * 29 it returns empty and never calls the manager.
     */
    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource getMaxSignalLevel(WifiManager manager) {
        // The run-time check makes these safe to call on any release despite the annotations.
        if (AndroidVersion.getSdkInt() < 30) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Integer.valueOf(manager.getMaxSignalLevel()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource get24GHzBandSupported(WifiManager manager) {
        // Band support queries need API 31, except the 6 GHz query, which needs 30.
        if (AndroidVersion.getSdkInt() < 31) {
            // Below 31 this returns DeviceIdSource.empty() rather than a false flag, so an older
            // release never reports the 2.4 GHz band as unsupported.
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.is24GHzBandSupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource get60GHzBandSupported(WifiManager manager) {
        // Shares the 31 threshold with the 2.4 GHz query; for example, SDK 30 returns empty here
        // but a value from the 6 GHz query below.
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.is60GHzBandSupported()));
    }

    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource get6GHzBandSupported(WifiManager manager) {
        // Available from API 30, one release before the 2.4 and 60 GHz queries.
        if (AndroidVersion.getSdkInt() < 30) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.is6GHzBandSupported()));
    }

    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource getAutoWakeupEnabled(WifiManager manager) {
        // API 30 features here: max signal level, 6 GHz, auto wakeup, scan throttle, STA/AP
        // concurrency and WAPI.
        if (AndroidVersion.getSdkInt() < 30) {
            return DeviceIdSource.empty();
        }

        // Reads a current setting rather than a hardware capability; the scan throttle query
        // further down is the only other one of this kind.
        return DeviceIdSource.of(Boolean.valueOf(manager.isAutoWakeupEnabled()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getBridgedApConcurrencySupported(WifiManager manager) {
        // Concurrency and bridged AP queries below mostly need API 31; only plain STA/AP
        // concurrency works at 30.
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        // Only this method and the STA bridged AP query ask about bridged access points, and both
        // return empty below 31.
        return DeviceIdSource.of(Boolean.valueOf(manager.isBridgedApConcurrencySupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getDecoratedIdentitySupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        // Decorated identity has no lower-level counterpart here, so every release before 31
        // yields only empty.
        return DeviceIdSource.of(Boolean.valueOf(manager.isDecoratedIdentitySupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getEasyConnectEnrolleeResponderModeSupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isEasyConnectEnrolleeResponderModeSupported()));
    }

    @NonNull
    @RequiresApi(29)
    public static DeviceIdSource getEasyConnectSupported(WifiManager manager) {
        // Easy Connect itself needs API 29, but its enrollee responder mode needs 31.
        if (AndroidVersion.getSdkInt() < 29) {
            // On SDK 29 or 30 this can return a value while the enrollee responder query above
            // still returns empty.
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isEasyConnectSupported()));
    }

    @NonNull
    @RequiresApi(29)
    public static DeviceIdSource getEnhancedOpenSupported(WifiManager manager) {
        // Enhanced Open needs API 29, the lowest level used in this class.
        if (AndroidVersion.getSdkInt() < 29) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isEnhancedOpenSupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getMakeBeforeBreakWifiSwitchingSupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        // The check is a strict less-than, so an SDK of exactly 31 passes and reaches the manager.
        return DeviceIdSource.of(Boolean.valueOf(manager.isMakeBeforeBreakWifiSwitchingSupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getPasspointTermsAndConditionsSupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isPasspointTermsAndConditionsSupported()));
    }

    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource getScanThrottleEnabled(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 30) {
            // Like auto wakeup, scan throttling is a current setting, and it needs only API 30.
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isScanThrottleEnabled()));
    }

    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource getStaApConcurrencySupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 30) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isStaApConcurrencySupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getStaBridgedApConcurrencySupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isStaBridgedApConcurrencySupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getStaConcurrencyForLocalOnlyConnectionsSupported(WifiManager manager) {
        // Local-only connection concurrency is one of the level-31 concurrency queries, so SDK 30
        // yields empty here.
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isStaConcurrencyForLocalOnlyConnectionsSupported()));
    }

    @NonNull
    @RequiresApi(30)
    public static DeviceIdSource getWapiSupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 30) {
            // The last API 30 query in the class; below 30 it returns empty without touching the
            // manager.
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isWapiSupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getWifiDisplayR2Supported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 31) {
            // Wi-Fi Display R2 needs 31; for example, SDK 29 and SDK 30 both return empty.
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isWifiDisplayR2Supported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getWpa3SaeH2eSupported(WifiManager manager) {
        // WPA3 SAE H2E and public key queries need API 31, while plain SAE and Suite B need only
        // 29.
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isWpa3SaeH2eSupported()));
    }

    @NonNull
    @RequiresApi(31)
    public static DeviceIdSource getWpa3SaePublicKeySupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 31) {
            return DeviceIdSource.empty();
        }

        // Public key support shares the 31 threshold with H2E, so a device on 29 or 30 can report
        // plain SAE through the method below but gets empty here.
        return DeviceIdSource.of(Boolean.valueOf(manager.isWpa3SaePublicKeySupported()));
    }

    @NonNull
    @RequiresApi(29)
    public static DeviceIdSource getWpa3SaeSupported(WifiManager manager) {
        // Lowest WPA3 level: available from API 29.
        if (AndroidVersion.getSdkInt() < 29) {
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isWpa3SaeSupported()));
    }

    @NonNull
    @RequiresApi(29)
    public static DeviceIdSource getWpa3SuiteBSupported(WifiManager manager) {
        if (AndroidVersion.getSdkInt() < 29) {
            // Suite B, like plain SAE, needs only 29; for example, SDK 28 returns empty and SDK 29
            // returns the manager's flag.
            return DeviceIdSource.empty();
        }

        return DeviceIdSource.of(Boolean.valueOf(manager.isWpa3SuiteBSupported()));
    }
}
