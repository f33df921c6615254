/*
 * Maps a network to a TransportType by checking the capabilities' transports in a fixed order.
 * When capabilities are missing or match none of the five checked transports, it falls back to the
 * older NetworkInfo type, looked up in NetworkTransportMap.
 */
package OKL;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NetworkTransportResolver {

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public static TransportType resolveTransport(
            @NonNull Network network,
            @NonNull ConnectivityManager manager,
            @Nullable NetworkCapabilities capabilities
    ) {
        if (capabilities == null) {
            return resolveLegacyTransport(network, manager);
        }
        // Order decides when several transports are present. A network with both VPN and Wi-Fi
        // resolves to VPN, and one with Wi-Fi and cellular resolves to Wi-Fi.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            return TransportType.TRANSPORT_VPN;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return TransportType.TRANSPORT_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return TransportType.TRANSPORT_CELLULAR;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return TransportType.TRANSPORT_ETHERNET;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            return TransportType.TRANSPORT_BLUETOOTH;
        }
        return resolveLegacyTransport(network, manager);
    }

    @SuppressWarnings({"deprecation", "ConstantConditions"})
    @NonNull
    private static TransportType resolveLegacyTransport(
            @NonNull Network network,
            ConnectivityManager manager
    ) {

        NetworkInfo networkInfo = manager.getNetworkInfo(network);
        TransportType transport;
        // A null NetworkInfo and a type with no entry in the map both resolve to
        // TRANSPORT_UNKNOWN, so the result is never null.
        if (networkInfo == null) {
            transport = TransportType.TRANSPORT_UNKNOWN;
        } else {
            int type = networkInfo.getType();
            // The int type is boxed to an Integer key for the lookup; a stored value that is not a
            // TransportType would make the cast throw.
            TransportType mappedType = (TransportType) NetworkTransportMap.getMap().get(type);
            if (mappedType == null) {
                mappedType = TransportType.TRANSPORT_UNKNOWN;

            }
            transport = mappedType;
        }
        return transport;
    }

}
