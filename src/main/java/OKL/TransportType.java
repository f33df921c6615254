package OKL;

/**
 * The transport a connected network runs over, as NetworkTransportResolver and the network
 * monitors resolve it.
 */
public enum TransportType {
    TRANSPORT_UNKNOWN,
    TRANSPORT_CELLULAR,
    TRANSPORT_WIFI,
    TRANSPORT_BLUETOOTH,
    TRANSPORT_ETHERNET,
    TRANSPORT_VPN
}
