package OKL

/**
 * The policy on Samsung devices: the attached listener records connectivity changes for as long
 * as it is attached; a listener that is replaced or detached is switched off.
 */
class SamsungConnectivityListenerPolicy : DeviceSpecificConnectivityListenerPolicy {
    private var listener: PolicyListener? = null

    @Synchronized
    override fun setPolicyListener(listener: PolicyListener?) {
        // Setting the same listener again changes nothing, so it is not switched off and back on.
        if (listener === this.listener) return
        // The old listener is switched off before the new one is switched on; null only detaches.
        this.listener?.onPolicyChanged(false)
        this.listener = listener
        listener?.onPolicyChanged(true)
    }

    /**
     * The listener runs whether or not the app is visible, so nothing is observed.
     */
    override fun observeDependencies(appVisibilityMonitor: AppVisibilityMonitor) {
    }
}
