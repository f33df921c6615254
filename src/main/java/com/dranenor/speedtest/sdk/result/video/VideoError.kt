package com.dranenor.speedtest.sdk.result.video

import OKL.BufferCopier
import OKL.HashCombiner
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/**
 * A data structure for video streaming test error information.
 *
 * Use [VideoErrorType.USER_CANCEL] error type for user initiated cancellation.
 *
 * Use [VideoErrorType.USER_BACKGROUND] for cancel due to app going into background.
 *
 * Use [parse] to convert a JSON string or ByteBuffer into a [VideoError] object.
 *
 * Use [toJson] or [toJsonString] to serialize a [VideoError] object to a string or in a byte buffer.
 */
@Serializable
data class VideoError(
    /**
     * Type of error from the test
     */
    var type: VideoErrorType,

    /**
     * Error message.
     */
    var message: String,

    /**
     * Sub-errors from testing.
     */
    var suberrors: Array<SubError>? = null
) {
    /**
     * Convert this object to JSON.
     */
    fun toJson(): ByteBuffer {
        val jsonStr = toJsonString()
        val utf8 = StandardCharsets.UTF_8.encode(jsonStr)
        // Sized to the encoded byte count, so the direct buffer holds exactly the UTF-8 JSON.
        val bytes = ByteBuffer.allocateDirect(utf8.limit())
        BufferCopier.copy(utf8, bytes, utf8.array(), 0)

        return bytes
    }

    /**
     * Convert this object to a JSON string.
     */
    fun toJsonString(): String {
        // With defaults encoded, a null suberrors is written out explicitly rather than omitted.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    override fun toString(): String {
        // Null suberrors prints as "null" rather than throwing.
        return "VideoError(type=$type, message=$message, suberrors=${suberrors?.contentToString()})"
    }

    override fun hashCode(): Int {
        var result = type.hashCode() * 31
        result = HashCombiner.combine(message, result, 31)
        // A null suberrors adds 0, so it hashes the same as leaving that term out.
        result += (suberrors?.contentHashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoError) return false

        if (type != other.type) return false
        if (message != other.message) return false
        if (!suberrors.contentEquals(other.suberrors)) return false

        return true
    }

    companion object {
        /**
         * Parse a JSON string into a [VideoError] object.
         */
        fun parse(json: String): VideoError {
            // Unknown keys are skipped so JSON with extra fields still parses.
            val videoJson = Json { ignoreUnknownKeys = true }
            return videoJson.decodeFromString(serializer(), json)
        }

        /**
         * Parse a JSON byte buffer into a [VideoError] object.
         */
        fun parse(json: ByteBuffer): VideoError {
            // Rewinding reads from the start regardless of the caller's position; the limit still
            // bounds the read.
            json.rewind() // read from the start of the buffer
            val utf8 = StandardCharsets.UTF_8.decode(json)
            return parse(utf8.toString())
        }
    }
}
