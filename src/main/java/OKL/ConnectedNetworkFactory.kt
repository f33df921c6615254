package OKL

import android.net.Network
import android.net.NetworkCapabilities

/**
 * Builds the [ConnectedNetwork] value of one Android network from its capabilities, as the
 * network monitors and NetworkStatusProvider ask for it. The capabilities are null for a network
 * that has gone away.
 */
interface ConnectedNetworkFactory {
    /**
     * Capabilities may be null for a network that has gone away.
     */
    fun create(network: Network, capabilities: NetworkCapabilities?): ConnectedNetwork
}
