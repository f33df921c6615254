package com.dranenor.speedtest.sdk

import kotlinx.serialization.Serializable

/**
 * Container of options to be used with the speedtest.
 * @property foregroundServiceOption - Object containing options to setup a notification for
 * a foreground service during the speedtest.
 * @property locationUpdateOption - Object containing options for location updates during the speedtest.
 */
@Serializable
data class SpeedtestOptions (
    val foregroundServiceOption: ForegroundServiceOption = ForegroundServiceOption(false),
    val locationUpdateOption: LocationUpdateOption = LocationUpdateOption()
)
