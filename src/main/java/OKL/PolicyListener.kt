package OKL

/**
 * A listener that a DeviceSpecificConnectivityListenerPolicy switches on and off
 * (SamsungConnectivityListener).
 */
interface PolicyListener {
    /**
     * true turns the listener on, false turns it off.
     */
    fun onPolicyChanged(enabled: Boolean)
}
