package com.jalririx.umx.metrics;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.elvevia.datumandroid.utils.StringUtils;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Reads link speed, gateway, channel and scan data from the platform WifiManager; the getters that
 * check for null return "", 0 or "-" placeholders when there is no manager or connection.
 */
public class UmxWifiManager {
    private final double DISTANCE_MHZ_M = (27.55);
    private WifiManager mWifiManager;
    public UmxWifiManager(Context context){
        mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public String getConnectionType() {
        String sLinkSpeedWithUnits = "-";
        String sIEEE80211 = "-";
        WifiInfo info = mWifiManager.getConnectionInfo();
        if (info != null&& info.getLinkSpeed()!=-1) {
            int linkSpeed = info.getLinkSpeed(); // in Mbps
            sLinkSpeedWithUnits = linkSpeed + " " + WifiInfo.LINK_SPEED_UNITS;
            // Classifies the standard purely by negotiated link speed, so a slow 802.11ac link is
            // reported as an older standard; "-" is returned when the speed is -1.
            if (linkSpeed > 866.5)
                sIEEE80211 = "802.11ax";
            else if (linkSpeed > 300)
                sIEEE80211 = "802.11ac";
            else if (linkSpeed>54)
                sIEEE80211 = "802.11n";
            else if (linkSpeed>11) {
                // Rates in the 12-54 range are shared by 802.11g (2.4 GHz) and 802.11a (5 GHz), so
                // the band decides.
                sIEEE80211 = (info.getFrequency() < 5000) ? "802.11g" : "802.11a";
            } else
                sIEEE80211 = "802.11b";
        }
        return sIEEE80211;
    }

    public int getRssi() {
        // Unlike getWifiRSSI this does not check for a null manager or connection info.
        return mWifiManager.getConnectionInfo().getRssi();
    }

    public String getWifiSSID() {
        String ssid = "";
        if (mWifiManager != null && mWifiManager.getConnectionInfo()!=null) {
            ssid = mWifiManager.getConnectionInfo().getSSID();
            // The platform reports an absent SSID as "<unknown ssid>" or a hex placeholder; all of
            // these map to "Unknown".
            if (ssid == null || ssid.equalsIgnoreCase("0x") || ssid.equalsIgnoreCase("0x0") || ssid.equalsIgnoreCase("<unknown ssid>")) {
                ssid = "Unknown";
            } else {
                // SSIDs that decode as UTF-8 come back wrapped in double quotes, which are
                // stripped here.
                if (ssid.startsWith("\"")) {
                    ssid = ssid.substring(1);
                }

                if (ssid.endsWith("\"")) {
                    ssid = ssid.substring(0, ssid.length() - 1);
                }
                // Some times a comma gets into a text data frame such
                // as in the ssid name.  This will guarantee that
                // a comma does not exist.  For this case, we just
                // replace with an "_".
                ssid = ssid.replaceAll(",", "_");
            }
        }
        return ssid;
    }

    public String getWifiBSSID() {
        boolean nonZeroBSSID = false; // BSSID is composed of hex characters under 17 character format, ie. 00:0a:f5:89:89:90 and if "0s", remove it
        String bssid = "";
        if (mWifiManager != null && mWifiManager.getConnectionInfo()!=null) {
            bssid = mWifiManager.getConnectionInfo().getBSSID();
            if (bssid != null){
                String[] subStr = bssid.split(":");
                // to make sure the bssid address are valid.
                if (subStr.length == 6) {
                    for (int i=0; i< subStr.length; i++) {
                        if ( !subStr[i].equals("00")) {
                            nonZeroBSSID = true;
                            break;
                        }
                    }
                }
            }
            return nonZeroBSSID ? bssid : "Unknown";
        }
        // Empty string, not "Unknown", when there is no manager or connection info.
        return "";
    }

    public int getWifiRSSI() {
        if (mWifiManager != null && mWifiManager.getConnectionInfo() !=null) {
            return mWifiManager.getConnectionInfo().getRssi();
        }
        return 0;
    }

    public int getWifiFrequency() {
        int retVal = 0;
        // Below Lollipop the frequency is always reported as 0, which suppresses channel and
        // distance output.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            retVal = (mWifiManager != null && mWifiManager.getConnectionInfo() != null) ? mWifiManager.getConnectionInfo().getFrequency() : 0;
        }
        return retVal;
    }

    /**
     * Returns six display strings, "-" when unavailable: link speed, gateway IP, channel width in
     * MHz, channel, estimated distance in metres, AP capabilities.
     */
    public String[] getAdditionalWifiInfo() {
        String[] strWifiInfo = new String[6];
        for (int i = 0; i < strWifiInfo.length; i++) {
            strWifiInfo[i] = "-";
        }
        if (mWifiManager != null) {
            int linkSpeed = (mWifiManager.getConnectionInfo() == null) ? -1 :
                    mWifiManager.getConnectionInfo().getLinkSpeed();
            if (linkSpeed != -1) {
                strWifiInfo[0] = linkSpeed + "";
            }
            DhcpInfo d = mWifiManager.getDhcpInfo();
            if (d != null) {
                strWifiInfo[1] = convertIpAddress(d.gateway);
            }
            String band = null;
            int channelWidth = -1; // connected channel width
            String capabilities = null;     // connected AP capabilities
            // MAX_VALUE marks "no matching scan result"; it is the only value that skips the
            // distance.
            int level = Integer.MAX_VALUE; // don't use Integer.MIN_VALUE as we still need to display the distance which must be positive always
            int frequency = getWifiFrequency();
            try
            {
                // Get wifi scan results
                List<ScanResult> results = mWifiManager.getScanResults();
                for (ScanResult r: results) {
                    // The connected AP is found by frequency alone, so the first AP on the same
                    // channel is used.
                    if (r.frequency == frequency) {
                        channelWidth = r.channelWidth;
                        capabilities = r.capabilities;
                        level = r.level;
                        break;
                    }
                }
            }
            catch (Throwable ex)
            {
                // Scan results unavailable - most likely WiFi is not enabled
            }

            // Display appropriate value for bandwidth
            switch (channelWidth) {
                case ScanResult.CHANNEL_WIDTH_20MHZ: // 0
                    band = "20";
                    break;
                case ScanResult.CHANNEL_WIDTH_40MHZ: // 1
                    band = "40";
                    break;
                case ScanResult.CHANNEL_WIDTH_80MHZ: // 2
                    band = "80";
                    break;
                case ScanResult.CHANNEL_WIDTH_160MHZ: // 3
                    band = "160";
                    break;
                case ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ: // 4
                    band = "80+80";
                    break;
            }

            // Display appropriate value for bandwidth
            if (band != null) {
                strWifiInfo[2] = band;
            }
            // Display appropriate value for wifi channel
            if (frequency > 0) {
                // E.g. 2437 MHz gives channel 6, 5180 MHz gives channel 36.
                strWifiInfo[3] = wifiFrequencyToChannel(frequency) + "";
            }
            // Display appropriate value for distance
            if (frequency > 0 && level < Integer.MAX_VALUE) {
                double distance = calculateDistance(frequency, level);
                strWifiInfo[4] = StringUtils.formatDouble(distance);
            }
            // Display the connected AP capabilities. Includes 802.nx, security, and WPS.
            if (capabilities != null) {
                strWifiInfo[5] = capabilities;
            }
        }
        return strWifiInfo;
    }

    private int wifiFrequencyToChannel(int wifiFrequency)
    {
	    /*
	     * There is an anomaly at 2484Mhz. Does not follow
	     * the formula, hence special case for it.
	     */
        if (wifiFrequency == 2484) {

            return 14;
        }

        if (wifiFrequency < 2484) {
            // Radio freq is lower than 2484 Mhz, which translates to channels 1 - 14
            return ((wifiFrequency - 2407) / 5);
        }

        // Radio freq is higher than 2484 Mhz, which translates to channels > 14
        return (wifiFrequency/5 - 1000);
    }

    private double calculateDistance(int frequency, int levelInDb) {
        // Free-space path loss solved for distance: d = 10^((27.55 - 20*log10(f) + |level|)/20).
        // E.g. 2437 MHz at -60 dBm gives roughly 10 m.
        return Math.pow(10.0, (DISTANCE_MHZ_M - (20 * Math.log10(frequency)) + Math.abs(levelInDb))/20.0);
    }

    private String convertIpAddress(int addr) {
        // The int holds the address in little-endian order, so bytes are reversed. toByteArray
        // drops leading zero bytes or adds a sign byte, so the result is not always 4 bytes and
        // getByAddress may throw, yielding "".
        byte[] bytes = BigInteger.valueOf(addr).toByteArray();
        ArrayUtils.reverse(bytes);
        try {
            InetAddress inetAddress = InetAddress.getByAddress(bytes);
            return inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            return "";
        }
    }

    public boolean startScan() {
        return mWifiManager.startScan();
    }

    public int getScanResultsSize() {
        // Counts results from the last completed scan, not necessarily one started by startScan.
        return mWifiManager.getScanResults().size();
    }
}
