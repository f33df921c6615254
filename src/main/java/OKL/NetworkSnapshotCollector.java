/*
 * Builds a NetworkSelection from the device's current networks. The status provider turns each
 * network from the connectivity manager into a ConnectedNetwork, and one scan of that list keeps
 * the last Wi-Fi network as one choice. The other choice is a usable non-Wi-Fi network, with
 * unmetered ones preferred. With no connectivity manager or no networks, both choices are null.
 */
package OKL;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class NetworkSnapshotCollector {

    private final Context context;
    private final NetworkStatusProvider networkResolver;

    NetworkSnapshotCollector(
            Context context,
            NetworkStatusProvider networkStatusProvider
    ) {
        this.context = context;
        this.networkResolver = networkStatusProvider;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    public final NetworkSelection collectNetworks() {
        ConnectivityManager manager;
        NetworkSelection snapshot;
        {
            List<ConnectedNetwork> networks;
            {
                manager = ConnectivityManagers.getConnectivityManager(context);
                {
                    if (manager == null) {
                        networks = Collections.emptyList();
                    } else {
                        Network[] nets = manager.getAllNetworks();
                        if (nets == null) {
                            // getAllNetworks is treated as possibly null; an empty array leads to
                            // the same empty list.
                            nets = new Network[0];
                        }
                        if (nets.length == 0) {
                            networks = Collections.emptyList();
                        } else {
                            final List<ConnectedNetwork> conns = new ArrayList<>(nets.length);
                            for (Network network : nets) {
                                ConnectedNetwork status = networkResolver.getNetworkStatus(network);
                                if (status != null) {
                                    conns.add(status);
                                }
                            }
                            networks = conns;
                        }
                    }
                }
            }
            ConnectedNetwork reference;
            ConnectedNetwork candidate;
            candidate = null;
            reference = null;
            for (ConnectedNetwork network : networks) {
                if (network.isWifi()) {
                    // Wi-Fi networks never compete for reference, and a later Wi-Fi network
                    // overwrites an earlier one regardless of usability or metering.
                    candidate = network;
                    continue;
                }
                // A usable unmetered network always replaces the current reference, while a
                // metered or unusable one only fills an empty slot. For example, usable metered
                // cellular followed by usable unmetered ethernet ends with ethernet, and the
                // reverse order also keeps ethernet.
                if ((reference == null || !reference.isUsable() || (network.isUsable() && !network.isMetered()))) {

                    reference = network;
                }
                if (reference != null) {
                    // Clearing an unusable pick here keeps reference null or usable between
                    // iterations, so an unusable non-Wi-Fi network never ends up in the result.
                    if (!reference.isUsable()) {
                        reference = null;
                    }
                }
            }
            snapshot = new NetworkSelection(reference, candidate);
        }
        return snapshot;
    }

}
