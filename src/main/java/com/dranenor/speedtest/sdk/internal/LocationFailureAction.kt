package com.dranenor.speedtest.sdk.internal

/**
 * Ignores a location error and reports an empty location object instead.
 */
internal class LocationFailureAction(
    private val handler: DeviceStateChangeHandler,
    private val info: AndroidDeviceInfo
) :
    ((Throwable) -> Unit) {
    /**
     * The error itself is dropped; downstream only sees an empty location.
     */
    override fun invoke(t: Throwable) {
        handler.onLocationChangedBinary(info.getSDKLocation(null).toJson())
    }
}
