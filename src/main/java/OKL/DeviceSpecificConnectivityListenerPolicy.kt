package OKL

/**
 * Decides whether a device-specific connectivity listener runs; made by
 * DeviceSpecificConnectivityListenerFactory for the device's maker.
 */
interface DeviceSpecificConnectivityListenerPolicy {
    /** The listener the policy switches; null detaches the current one. */
    fun setPolicyListener(listener: PolicyListener?)

    /** Hands the policy the app-visibility monitor it may decide by. */
    fun observeDependencies(appVisibilityMonitor: AppVisibilityMonitor)
}
