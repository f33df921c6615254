package OKL

/**
 * On API 28 the network type does not show 5G NSA; the service state does ("nrState=CONNECTED" on
 * an LTE registration). This reads it for a subscription and, when NR is connected, sends the NR
 * subtype (20) through the broadcaster and returns it.
 */
class ServiceStateOverride(
    private val serviceStateMonitor: ServiceStateMonitor,
    private val overrideDispatcher5G: SubtypeOverrideBroadcaster
) {
    fun overrideFor(subId: Int): Int? {
        // Null when no state has arrived yet for this subscription.
        val serviceState = serviceStateMonitor.serviceStateFor(subId)?.serviceState ?: return null
        // A match anywhere in the state's text counts.
        if (!serviceState.toString().contains("nrState=CONNECTED")) {
            return null
        }
        // The subtype is sent on every call that finds NR connected, not only the first.
        overrideDispatcher5G.sendSubtypeOverride(NR_SUBTYPE)
        return NR_SUBTYPE
    }

    private companion object {
        const val NR_SUBTYPE = 20
    }
}
