package com.dranenor.speedtest.sdk.internal

/**
 * Starts and stops location updates delivered by intent, beside the callback-based ones that
 * AndroidDeviceInfo observes itself, at the same priority (a LocationProvider priority). Both do
 * nothing unless an implementation overrides them; SDKModule provides one that does not.
 */
interface LocationIntentBasedSDKInitializer {
    /**
     * Both calls default to doing nothing, so an implementation may override only the one it
     * needs.
     */
    fun startReceivingUpdates(priority: Int) {}

    fun stopReceivingUpdates() {}
}
