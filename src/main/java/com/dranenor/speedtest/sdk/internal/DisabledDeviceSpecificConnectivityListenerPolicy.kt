package com.dranenor.speedtest.sdk.internal

import OKL.AppVisibilityMonitor
import OKL.DeviceSpecificConnectivityListenerPolicy
import OKL.PolicyListener

/**
 * Disabled DeviceSpecificConnectivityListenerPolicy: no listener is attached and the policy's
 * logic is disabled completely.
 */
internal class DisabledDeviceSpecificConnectivityListenerPolicy : DeviceSpecificConnectivityListenerPolicy {
    /**
     * Calls are ignored, so no listener is ever held or notified.
     */
    override fun setPolicyListener(listener: PolicyListener?) {
        // no listener will be attached
    }

    /**
     * Progress changes are accepted but have no effect on this policy.
     */
    fun speedtestInProgress(speedtestInProgress: Boolean) {
        // nothing to do
    }

    /**
     * Nothing is subscribed, so visibility changes never reach this policy.
     */
    override fun observeDependencies(appVisibilityMonitor: AppVisibilityMonitor) {
        // don't watch for anything
    }
}
