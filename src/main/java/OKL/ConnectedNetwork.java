package OKL;

/**
 * The network the device is connected to; ConnectedNetworkValue is the value type, built by
 * ConnectedNetworkBuilder. Kotlin callers read the transport and subtype as transportType and
 * networkSubtype, and subtype() is the subtype's short name.
 */
public abstract class ConnectedNetwork {
    public abstract TransportType transport();

    public abstract int networkSubType();

    public abstract boolean isMetered();

    public abstract boolean isVpn();

    public abstract boolean canConnectToInternet();

    public abstract Identifier identifier();

    /**
     * Alias for Kotlin property access.
     */
    public final TransportType getTransportType() {
        return transport();
    }

    public final int getNetworkSubtype() {
        return networkSubType();
    }

    /**
     * Same value as networkSubType.
     */
    public final int subtype() {
        return networkSubType();
    }

    public final boolean isWifi() {
        return transport() == TransportType.TRANSPORT_WIFI;
    }

    /**
     * A network is usable when it can reach the internet.
     */
    public final boolean isUsable() {
        // Says nothing of metering or VPN.
        return canConnectToInternet();
    }
}
