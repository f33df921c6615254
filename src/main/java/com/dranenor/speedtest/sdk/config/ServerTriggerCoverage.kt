/*
 * Holds optional server-supplied settings for sampling, location requests and enabled triggers,
 * and converts them to and from UTF-8 JSON held as strings or byte buffers. Both parse overloads
 * go through the string form, and toJson goes through toJsonString, so one serializer setup
 * governs every conversion. Fields missing from the input stay null.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServerTriggerCoverage(
        var reportCollectionServiceIntervalMs: Long? = null,
        var reportSubmitServiceIntervalMs: Long? = null,
        var maxSampleFrequencyMs: Long? = null,
        var maxLocationAgeMs: Long? = null,
        var minSampleDistance: Long? = null,
        var locationRequestTimeoutMs: Long? = null,
        var locationRequestPriority: Long? = null,
        var maxSampleAgeMs: Long? = null,
        var maxLocationAgeTimerMs: Long? = null,
        var enabledTriggers: Array<String>? = null
) {
    companion object {
        fun parse(json: ByteBuffer): ServerTriggerCoverage {
            // Rewinding sets the position to zero, so the whole buffer up to its limit is decoded
            // even if it was read before; decoding then moves the position to the limit.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): ServerTriggerCoverage {
            // Ignoring unknown keys lets server JSON with extra fields parse instead of throwing.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val buffer = StandardCharsets.UTF_8.encode(toJsonString())
        // The direct buffer is exactly the encoded length, so 120 bytes of JSON give a 120-byte
        // buffer.
        val dst = ByteBuffer.allocateDirect(buffer.limit())
        // Copies the encoded bytes into the direct buffer
        BufferCopier.copy(buffer, dst, buffer.array(), 0)
        return dst
    }

    fun toJsonString(): String {
        // Default encoding settings leave out properties still equal to their null defaults, so
        // unset fields are absent from the output.
        return Json { ignoreUnknownKeys = true }.encodeToString(serializer(), this)
    }

    /**
     * Overridden because the generated toString would print the array's identity; contentToString
     * prints its elements, or null.
     */
    override fun toString(): String {
        return "ServerTriggerCoverage(" +
                "reportCollectionServiceIntervalMs=$reportCollectionServiceIntervalMs, " +
                "reportSubmitServiceIntervalMs=$reportSubmitServiceIntervalMs, " +
                "maxSampleFrequencyMs=$maxSampleFrequencyMs, " +
                "maxLocationAgeMs=$maxLocationAgeMs, " +
                "minSampleDistance=$minSampleDistance, " +
                "locationRequestTimeoutMs=$locationRequestTimeoutMs, " +
                "locationRequestPriority=$locationRequestPriority, " +
                "maxSampleAgeMs=$maxSampleAgeMs, " +
                "maxLocationAgeTimerMs=$maxLocationAgeTimerMs, " +
                "enabledTriggers=${enabledTriggers.contentToString()})"
    }
}
