package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.threeten.bp.ZonedDateTime

/**
 * The device location at the start or end of a test.
 */
@Serializable
data class Location(
    @Serializable(with = ZonedDateTimeSerializer::class)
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
) {
    /** The location as JSON in a direct buffer, as the device-state handlers take it. */
    fun toJson(): ByteBuffer {
        // Charset.encode gives a heap buffer whose backing array may be longer than its limit.
        val byteBuffer = StandardCharsets.UTF_8.encode(toJsonString())
        // Sized to the encoded length (limit), not to the backing array.
        val outBuffer = ByteBuffer.allocateDirect(byteBuffer.limit())
        BufferCopier.copy(byteBuffer, outBuffer, byteBuffer.array(), 0)
        return outBuffer
    }

    fun toJsonString(): String {
        // Uses the default Json instance, not one of the SDK's JSON configs.
        return Json.encodeToString(serializer(), this)
    }
}
