package OKL

/**
 * The latest known network, for code that asks rather than listens.
 */
interface ConnectivityChangeCoordinator {
    /**
     * Null when no connected network is known.
     */
    fun connectedNetwork(): ConnectedNetwork?

    val currentVpnNetwork: ConnectedNetwork?
}
