package OKL

/**
 * What StateStore holds: the connected network and the VPN network over it, each null when
 * there is none.
 */
data class ConnectionState(
    private val network: ConnectedNetwork?,
    private val vpnNetwork: ConnectedNetwork?,
) {
    /**
     * Both values are private and read only through these functions; the data class still compares
     * and copies both.
     */
    fun connectedNetwork(): ConnectedNetwork? = network

    fun vpnNetwork(): ConnectedNetwork? = vpnNetwork
}

/** No network known yet. */
@JvmField
val InitialState = ConnectionState(null, null)

/** A change dispatched to StateStore. */
sealed class StateChange

/** The connected network (first) and the VPN network (second) that replace the stored ones. */
class StateTransition(val first: ConnectedNetwork?, val second: ConnectedNetwork?) : StateChange()
