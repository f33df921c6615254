/*
 * Holds one latency measurement and converts it to and from JSON text or UTF-8 byte buffers. Both
 * parse overloads end in the String one, which decodes with LatencyJsonReadConfig, while toJson
 * builds on toJsonString, which encodes with LatencyJsonWriteConfig.
 */
package com.dranenor.speedtest.sdk.result

import OKL.ByteBuffers
import java.nio.ByteBuffer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.threeten.bp.ZonedDateTime

/**
 * Property names differ from the JSON keys: durationMicros is stored as "duration" and timeMillis
 * as "min", while timestamp goes through ZonedDateTimeSerializer.
 */
@Serializable
data class Latency(
    @Serializable(with = ZonedDateTimeSerializer::class) var timestamp: ZonedDateTime,
    @SerialName("duration") var durationMicros: Long,
    @SerialName("min") var timeMillis: Double,
    @SerialName("jitter") var jitterMillis: Double,
    var pings: Array<Double>,
    var error: DranenorError? = null
) {

    // Pings are hashed by content.
    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + durationMicros.hashCode()
        result = 31 * result + timeMillis.hashCode()
        result = 31 * result + jitterMillis.hashCode()
        // contentHashCode hashes the ping values, so two arrays holding the same values give the
        // same hash, whereas an array's own hashCode depends on its identity.
        result = 31 * result + pings.contentHashCode()
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun parse(json: ByteBuffer): Latency {
            // Rewinding sets the position to zero, so decoding covers the whole buffer up to its
            // limit even after earlier reads.
            json.rewind()
            return parse(Charsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): Latency {
            return Json(builderAction = LatencyJsonReadConfig).decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val buffer = Charsets.UTF_8.encode(toJsonString())
        // The result is a direct buffer whose capacity equals the number of encoded bytes.
        val copy = ByteBuffer.allocateDirect(buffer.limit())
        ByteBuffers.copyInto(buffer, copy, buffer.array(), 0)
        return copy
    }

    fun toJsonString(): String {
        return Json(builderAction = LatencyJsonWriteConfig).encodeToString(serializer(), this)
    }
}
