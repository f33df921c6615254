/*
 * Holds serializable settings for active location updates: an on/off flag, off by default, and an
 * update interval in seconds.
 */
package com.dranenor.speedtest.sdk

import java.util.concurrent.TimeUnit

import kotlinx.serialization.Serializable

@Serializable
data class LocationUpdateOption @JvmOverloads constructor(
    val enableActiveLocation: Boolean = DEFAULT_ALLOW_ACTIVE_LOCATION_SELECTION,
    val updateRateSeconds: Long = TimeUnit.SECONDS.convert(
        DEFAULT_ACTIVE_LOCATION_UPDATE_RATE_MINUTES, TimeUnit.MINUTES
    )
) {
    companion object {
        private const val DEFAULT_ALLOW_ACTIVE_LOCATION_SELECTION = false
        /**
         * Converted through TimeUnit, the 60-minute default gives an updateRateSeconds of 3600.
         */
        private const val DEFAULT_ACTIVE_LOCATION_UPDATE_RATE_MINUTES = 60L
    }
}
