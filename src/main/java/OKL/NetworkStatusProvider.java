/*
 * Combines a network with the capabilities the connectivity manager reports for it and passes both
 * to a ConnectedNetworkFactory, which builds the ConnectedNetwork.
 */
package OKL;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.NonNull;

final class NetworkStatusProvider {

    private final Context context;
    private final ConnectedNetworkFactory networkInfoFactory;

    NetworkStatusProvider(
            Context context,
            ConnectedNetworkFactory networkInfoFactory
    ) {
        this.context = context;
        this.networkInfoFactory = networkInfoFactory;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public final ConnectedNetwork getNetworkStatus(@NonNull Network network) {
        ConnectivityManager manager = ConnectivityManagers.getConnectivityManager(context);
        // getNetworkCapabilities returns null for a network the manager no longer knows, and that
        // null is passed to the factory unchanged.
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return networkInfoFactory.create(network, capabilities);
    }
}
