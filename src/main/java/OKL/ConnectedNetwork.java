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

    public final TransportType getTransportType() {
        return transport();
    }

    public final int getNetworkSubtype() {
        return networkSubType();
    }

    public final int subtype() {
        return networkSubType();
    }
}
