package com.dranenor.speedtest.sdk.result.video

import OKL.BufferCopier
import OKL.Rendition
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

/**
 * A data structure for reporting video streaming test results.
 *
 * Use [parse] to convert a JSON string or ByteBuffer into a [Video] object.
 *
 * Use [toJson] or [toJsonString] to serialize a [Video] object to a string or in a byte buffer.
 */
@Serializable
data class Video(
    var name: String,

    /**
     * Renditions from video test.
     */
    var renditions: Array<Rendition>,
) {

    /**
     * Convert this object to JSON.
     */
    fun toJson(): ByteBuffer {
        val jsonStr = toJsonString()
        val utf8 = StandardCharsets.UTF_8.encode(jsonStr)
        // The direct buffer is sized to the encoded byte count, so it holds exactly the UTF-8 JSON
        // with no spare capacity.
        val bytes = ByteBuffer.allocateDirect(utf8.limit())
        BufferCopier.copy(utf8, bytes, utf8.array(), 0)

        return bytes
    }

    /**
     * Convert this object to a JSON string.
     */
    fun toJsonString(): String {
        // Defaults are written so every field appears in the output.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * Parse a JSON string into a [Video] object.
         */
        fun parse(json: String): Video {
            // Unknown keys are skipped so newer JSON with extra fields still parses.
            val videoJson = Json { ignoreUnknownKeys = true }
            return videoJson.decodeFromString(serializer(), json)
        }

        /**
         * Parse a JSON byte buffer into a [Video] object.
         */
        fun parse(json: ByteBuffer): Video {
            // Rewinding makes the whole buffer parse even if a caller left its position advanced;
            // bytes past the limit are still ignored.
            json.rewind() // read from the start of the buffer
            val utf8 = StandardCharsets.UTF_8.decode(json)
            return parse(utf8.toString())
        }
    }

    override fun toString(): String {
        return "Video(name=$name, renditions=${renditions.contentToString()})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Video) return false

        if (name != other.name) return false
        if (!renditions.contentEquals(other.renditions)) return false

        return true
    }

    /**
     * Arrays are hashed by content so equal name and renditions give equal hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + renditions.contentHashCode()
        return result
    }
}
