package OKL;

import androidx.annotation.Nullable;

/**
 * What NetworkSnapshotCollector picked from the current networks: the preferred usable non-Wi-Fi
 * network and the Wi-Fi network; either is null when there is none.
 */
final class NetworkSelection {
    @Nullable
    private final ConnectedNetwork preferred;
    @Nullable
    private final ConnectedNetwork wifi;

    /**
     * Either argument may be null; both null means neither a usable non-Wi-Fi network nor a Wi-Fi
     * network was found.
     */
    NetworkSelection(@Nullable ConnectedNetwork preferred, @Nullable ConnectedNetwork wifi) {
        this.preferred = preferred;
        this.wifi = wifi;
    }

    @Nullable
    public ConnectedNetwork getPreferred() {
        return preferred;
    }

    @Nullable
    public ConnectedNetwork getWifi() {
        return wifi;
    }
}
