/*
 * Takes a one-time snapshot of the current Wi-Fi connection when constructed: connection flag,
 * SSID, BSSID and signal strength. When fine location permission is granted, it also captures the
 * saved configuration that matches the SSID. Getters return that snapshot and never query again.
 * getSecurityResult uses the saved configuration to judge whether the network uses WPA, 802.1X or
 * WEP keys.
 */
package OKL;

import android.Manifest;
import android.content.Context;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.DeadObjectException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.util.List;

public final class WifiConnectionInfo {

    /**
     * These defaults remain when the Wi-Fi service is missing or no connection is complete: not
     * connected, rssi 0, and no SSID or BSSID.
     */
    private boolean connected = false;
    private int rssi = 0;

    @Nullable
    private String ssid = null;
    @Nullable
    private String bssid = null;
    @Nullable
    private WifiManager wifiManager;
    @Nullable
    private WifiConfiguration savedConfiguration;

    private final PermissionsChecker permissionChecker;

    public WifiConnectionInfo(
            Context context,
            PermissionsChecker permissionChecker
    ) {
        this.permissionChecker = permissionChecker;
        WifiManager manager = getWifiManager(context);
        if (manager == null) {
            Log.d("WifiConfig", "WifiManager Service is null");
            return;
        }
        WifiInfo info = manager.getConnectionInfo();
        // Anything short of a COMPLETED supplicant state, such as an association still in
        // progress, counts as disconnected.
        if (info == null || info.getSupplicantState() != SupplicantState.COMPLETED) {
            connected = false;
            Log.d("WifiConfig", "Current Wifi information is null");
            return;
        }
        // A WifiInfo whose supplicant state is COMPLETED counts as connected here, even if the ssid
        // or bssid it reports is a placeholder.
        connected = true;
        ssid = info.getSSID();
        bssid = info.getBSSID();
        rssi = info.getRssi();
        // Must run after ssid is assigned, because the lookup matches saved configurations against
        // this.ssid.
        savedConfiguration = findSavedConfiguration(context);
    }

    @Nullable
    public String getBssid() {
        return bssid;
    }

    public int getRssi() {
        return rssi;
    }

    @Nullable
    public String getSsid() {
        return ssid;
    }

    @NonNull
    public LocationResult getSecurityResult() {
        WifiConfiguration config = savedConfiguration;
        if(config == null) {
            // Without a saved configuration, for example when location permission is denied, the
            // result is a failure rather than a guess.
            return LocationResult.failure(new Exception("No configuration for current network"));
        }
        boolean securityPresent = config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) ||
                config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X);
        if(!securityPresent) {
            // Only the first WEP key slot is checked when no WPA or 802.1X key management is
            // allowed; a configuration with neither yields success(false).
            if (config.wepKeys[0] != null) {
                securityPresent = true;
            }
        }

        return LocationResult.success(securityPresent);
    }

    public boolean isConnected() {
        return connected;
    }

    @Nullable
    @SuppressWarnings("ConstantConditions")
    @RequiresPermission("android.permission.ACCESS_FINE_LOCATION")
    private WifiConfiguration findSavedConfiguration(Context context) {
        List<WifiConfiguration> configuredNetworks = null;
        try {
            // The checker must be a PermissionsMonitor for this cast. Without the permission, the
            // list stays null and null is returned.
            if (((PermissionsMonitor) permissionChecker).isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                WifiManager manager = wifiManager;
                if(manager == null) {
                    wifiManager = manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                }
                configuredNetworks = manager.getConfiguredNetworks();
            }
        } catch (RuntimeException e) {
            // Only a RuntimeException caused by DeadObjectException is absorbed, leaving the list
            // null; any other runtime failure propagates out of the constructor.
            if (e.getCause() != null && e.getCause() instanceof DeadObjectException) {
                // the Wi-Fi service died; carry on without configured networks
            } else {
                throw e;
            }
        }

        if (configuredNetworks == null) {
            Log.d("WifiConfig", "The list of configured networks is null");
            return null;
        }

        for (WifiConfiguration config : configuredNetworks) {
            // Returns the first configuration that is both current and has an SSID matching the
            // captured one; if none qualifies, returns null.
            if (config.status == WifiConfiguration.Status.CURRENT) {
                if (SsidUtil.matchesSsid(config.SSID, this.ssid)) {
                    return config;
                }
            }
        }

        return null;
    }

    private WifiManager getWifiManager(Context context) {
        // Caches the service on first lookup; getSystemService may return null, which the
        // constructor treats as having no Wi-Fi.
        WifiManager manager = wifiManager;
        if (manager == null) {
            manager = wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }
        return manager;
    }
}
