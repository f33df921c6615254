package OKL

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * The network monitors from Android N on: follow the default network through
 * ConnectivityManager's default-network callback and publish it as a [ConnectionState] (a VPN
 * default network goes in the VPN slot, the network under it in the connected slot). For a
 * cellular network the subtype [subtypeToBroadcast] gives is sent to the app's 5G override
 * receivers. Subclasses add the events that call for a fresh look at the same network.
 */
abstract class DefaultNetworkMonitor(
    context: Context,
    private val overrideDispatcher5G: SubtypeOverrideBroadcaster,
    private val connectedNetworkFactory: ConnectedNetworkFactoryImpl
) : ConnectivityMonitor {
    private val connectivityManager: ConnectivityManager? = ConnectivityManagers.getConnectivityManager(context)
    /**
     * New subscribers get the latest state at once; before any callback that is InitialState,
     * meaning no network.
     */
    private val states = BehaviorSubject.createDefault(InitialState)

    /**
     * The platform callback writes this on its own thread while other threads may read it through
     * publish.
     */
    @Volatile
    private var defaultNetwork: Network? = null

    private val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // A new or changed default network replaces the tracked one and is read again.
            defaultNetwork = network
            publish()
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            defaultNetwork = network
            publish()
        }

        override fun onLost(network: Network) {
            // Only the loss of the tracked network resets the state; a late loss of a network
            // already replaced is ignored.
            if (defaultNetwork == network) {
                defaultNetwork = null
                states.onNext(InitialState)
            }
        }
    }

    /**
     * Guarded by synchronized(this), so the callback is registered at most once.
     */
    private var registered = false

    /**
     * The callback is registered when the changes are first asked for, after the subclass is
     * built, so its fields are set before the first callback reads them.
     */
    override fun networkChanges(): Observable<ConnectionState> {
        synchronized(this) {
            if (!registered) {
                registered = true
                // Without a connectivity service the state stays "no network".
                connectivityManager?.registerDefaultNetworkCallback(callback)
            }
        }
        // Capability updates that change nothing reported (e.g. signal strength) are not passed on.
        return states.distinctUntilChanged()
    }

    /**
     * The subtype to send to the 5G override receivers for a cellular default network; null
     * sends nothing.
     */
    protected open fun subtypeToBroadcast(network: Network, connected: ConnectedNetwork): Int? =
        connected.networkSubType()

    /** Reads the default network again and publishes it. */
    protected fun publish() {
        val manager = connectivityManager ?: return
        // Before the first default network is seen, nothing is published and the state stays as it
        // was.
        val network = defaultNetwork ?: return
        val connected = connectedNetworkFactory.create(network, manager.getNetworkCapabilities(network))
        // For a VPN this is the network it runs over, or null when there is none; otherwise it is
        // the default network itself.
        val carrier: Network? = if (connected.isVpn) underlyingNetwork(manager, network) else network
        val state = if (connected.isVpn) {
            // A VPN with no network under it gives a null connected slot.
            ConnectionState(carrier?.let { connectedNetworkFactory.create(it, manager.getNetworkCapabilities(it)) }, connected)
        } else {
            ConnectionState(connected, null)
        }
        states.onNext(state)
        val current = state.connectedNetwork()
        // The override is broadcast only for a cellular network, and only after the new state is
        // published.
        if (carrier != null && current != null && current.transport() == TransportType.TRANSPORT_CELLULAR) {
            subtypeToBroadcast(carrier, current)?.let { overrideDispatcher5G.sendSubtypeOverride(it) }
        }
    }

    /** The internet-capable non-VPN network a VPN runs over, or null when none is up. */
    private fun underlyingNetwork(manager: ConnectivityManager, vpn: Network): Network? =
        manager.allNetworks.firstOrNull {
            val caps = manager.getNetworkCapabilities(it)
            // The VPN itself and any other VPN are skipped; the first match in allNetworks order
            // wins.
            it != vpn && caps != null && !caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
}
