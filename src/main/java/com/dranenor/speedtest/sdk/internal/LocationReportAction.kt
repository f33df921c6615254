/*
 * Turns each location update into a serialized SDK location for the state-change handler.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.LocationState

/**
 * Sends the location downstream after a location update is received.
 */
internal class LocationReportAction(
    private val handler: DeviceStateChangeHandler,
    private val info: AndroidDeviceInfo
) :
    ((LocationState) -> Unit) {
    override fun invoke(location: LocationState) {
        // An update without a location is sent as getSDKLocation(null), the same value the failure
        // action sends.
        if (location.hasLocation()) {
            handler.onLocationChangedBinary(info.getSDKLocation(location.getLocation()).toJson())
        } else {
            handler.onLocationChangedBinary(info.getSDKLocation(null).toJson())
        }
    }
}
