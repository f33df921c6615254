package OKL

import io.reactivex.disposables.Disposable

/**
 * Keeps the last state the connectivity monitor reported.
 */
class ConnectivityCoordinator(connectivityMonitor: ConnectivityMonitor) : ConnectivityChangeCoordinator {
    /**
     * Written by the monitor's subscription and read by any caller thread.
     */
    @Volatile
    private var state: ConnectionState = InitialState

    /**
     * An error ends the updates and the last state stays.
     */
    @Suppress("unused")
    private val subscription: Disposable = connectivityMonitor.networkChanges()
        .subscribe({ state = it }, { })

    val connectedNetwork: ConnectedNetwork?
        get() = state.connectedNetwork()

    override fun connectedNetwork(): ConnectedNetwork? = connectedNetwork

    override val currentVpnNetwork: ConnectedNetwork?
        get() = state.vpnNetwork()
}
