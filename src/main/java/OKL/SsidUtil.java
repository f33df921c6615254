package OKL;

import androidx.annotation.Nullable;

/**
 * Compares Wi-Fi network names as the platform reports them: WifiInfo and WifiConfiguration
 * give a UTF-8 name in double quotes and a hex name without them.
 */
final class SsidUtil {
    private SsidUtil() {
    }

    /**
     * True when both names are present and name the same network, with or without the quotes.
     */
    static boolean matchesSsid(@Nullable String configuredSsid, @Nullable String ssid) {
        // A null on either side is no match, even when both are null.
        if (configuredSsid == null || ssid == null) {
            return false;
        }
        return unquote(configuredSsid).equals(unquote(ssid));
    }

    private static String unquote(String ssid) {
        // Only a pair of quotes around the whole name is removed, and a lone quote is kept. For
        // example, "\"Home\"" and "Home" match.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
