package com.dranenor.speedtest.sdk.result

import org.threeten.bp.ZonedDateTime

/**
 * The device location at the start or end of a test.
 */
data class Location(
    val timestamp: ZonedDateTime,
    val ageMillis: Long?,
    val altitude: Double,
    val verticalAccuracy: Double,
    val coordinateSource: CoordinateSource,
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val course: Double,
    val courseAccuracy: Double,
    val timeZoneId: String?,
    val timeZoneOffset: Int?,
    val speed: Double?,
    val locationStatus: LocationStatus
)
