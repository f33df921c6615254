package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Each hop is serialized as its ttl plus an array of TracerouteHost objects, so the per-host
 * settings below apply to every nested ping.
 */
@Serializable
data class TracerouteHop(
    var ttl: Int,
    var pings: Array<TracerouteHost>
) {
    /**
     * Serializes the traceroute hop to JSON string representation.
     *
     * @return JSON string containing the traceroute hop data
     */
    fun toJsonString(): String {
        // Encoding and decoding build the same configuration, so what toJsonString writes, parse
        // reads back; change both together.
        val format = Json {
            ignoreUnknownKeys = true
            // Defaults are not written, so output holds only fields that differ from their
            // declared defaults.
            encodeDefaults = false
            explicitNulls = false
            coerceInputValues = true
        }

        return format.encodeToString(serializer(), this)
    }

    /**
     * Converts the traceroute hop to a direct [ByteBuffer] containing UTF-8 encoded JSON.
     *
     * @return A direct [ByteBuffer] containing the UTF-8 encoded JSON representation
     */
    fun toJson(): ByteBuffer {
        val src = StandardCharsets.UTF_8.encode(this.toJsonString())
        // Sized from the encoded byte count, not the string length: a two-byte UTF-8 character
        // such as "é" counts as two.
        val direct = ByteBuffer.allocateDirect(src.limit())
        BufferCopier.copy(src, direct, src.array(), 0)

        // The returned buffer is a separate direct buffer, independent of the temporary encoder
        // output.
        return direct
    }

    companion object {
        /**
         * Deserializes TracerouteHop from JSON string.
         *
         * This method accepts a JSON string containing TracerouteHop data
         * and converts it back to a TracerouteHop object, reversing the
         * serialization process performed by [toJsonString].
         *
         * @param json The JSON string containing TracerouteHop data. Must not be null.
         * @return A TracerouteHop object constructed from the JSON data
         * @throws kotlinx.serialization.SerializationException if the JSON is malformed or incompatible
         * @see [toJsonString]
         */
        fun parse(json: String): TracerouteHop {
            val format = Json {
                // Extra keys in incoming JSON are skipped instead of failing the parse.
                ignoreUnknownKeys = true
                encodeDefaults = false
                explicitNulls = false
                coerceInputValues = true
            }

            return format.decodeFromString(serializer(), json)
        }

        /**
         * Deserializes TracerouteHop from a [ByteBuffer] containing UTF-8 encoded JSON.
         *
         * @param json The [ByteBuffer] containing UTF-8 encoded JSON. Must not be null; it is rewound before reading.
         * @return A TracerouteHop object constructed from the JSON data
         * @throws kotlinx.serialization.SerializationException if the JSON is malformed or incompatible
         * @see [toJson]
         */
        fun parse(json: ByteBuffer): TracerouteHop {
            // Rewinding reads from position zero up to the limit, so a buffer already consumed
            // still parses; the position ends at the limit.
            json.rewind()

            val s = StandardCharsets.UTF_8.decode(json).toString()
            return parse(s)
        }
    }
}
