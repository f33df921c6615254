package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Represents a trigger that starts a test based on the distance travelled.
 *
 * @property distanceMeters The distance the user will have to travel for a test to be triggered.
 */
@Serializable
data class ServerTriggerDistance(
    var distanceMeters: Int? = null
) {
    /**
     * Converts the ServerTriggerDistance instance to a JSON ByteBuffer.
     *
     * @return A ByteBuffer containing the JSON representation of the ServerTriggerDistance instance.
     */
    fun toJson(): ByteBuffer {
        // Encoding goes through the string form, so the bytes match toJsonString exactly as UTF-8.
        val originalJson = StandardCharsets.UTF_8.encode(this.toJsonString())
        // The direct buffer is sized to the encoded limit, not the backing array, which can be
        // longer than the content.
        return ByteBuffer.allocateDirect(originalJson.limit()).apply {
            BufferCopier.copy(
                originalJson,
                this,
                originalJson.array(),
                0
            )
        }
    }

    /**
     * Converts the current instance of ServerTriggerDistance to a JSON string.
     *
     * @return The JSON string representation of the current instance.
     */
    fun toJsonString(): String = Json { ignoreUnknownKeys = true }
        .encodeToString(serializer(), this)

    companion object {
        /**
         * Parses a [ServerTriggerDistance] instance from a ByteBuffer.
         *
         * @param json The ByteBuffer to parse from.
         * @return The parsed [ServerTriggerDistance] instance.
         */
        fun parse(json: ByteBuffer): ServerTriggerDistance {
            // Rewind resets the position to zero but keeps the limit, so only bytes up to the
            // limit are decoded.
            json.rewind()
            // Invalid UTF-8 sequences are replaced rather than thrown by Charset.decode, so bad
            // bytes surface later as a JSON parse error.
            return StandardCharsets.UTF_8.decode(json).toString().run {
                // Qualified call needed: inside run, an unqualified parse would be ambiguous with
                // the receiver string.
                this@Companion.parse(
                    this
                )
            }
        }

        /**
         * Parses a JSON string into a [ServerTriggerDistance] object.
         *
         * @param json The JSON string to parse. Must be a valid representation of a [ServerTriggerDistance] object.
         * @return A [ServerTriggerDistance] object representing the parsed JSON string.
         */
        fun parse(json: String): ServerTriggerDistance =
            Json { ignoreUnknownKeys = true }
                .decodeFromString(serializer(), json)
    }
}
