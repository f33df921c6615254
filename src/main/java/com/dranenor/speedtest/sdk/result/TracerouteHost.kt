package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The JSON key "time" maps to timeMicros, and state goes through TracerouteStateSerializer rather
 * than the default enum handling.
 */
@Serializable
data class TracerouteHost(
    var ip: String,
    @SerialName("time")
    var timeMicros: Long,
    var mtu: Int,
    var rttl: Int,
    @Serializable(with = TracerouteStateSerializer::class)
    var state: TracerouteState,
    var error: DranenorError? = null
) {
    /**
     * Serializes the traceroute host to JSON string representation.
     *
     * @return JSON string containing the traceroute host data
     */
    fun toJsonString(): String {
        // Must stay identical to the configuration in parse, or round trips can lose or reject
        // fields.
        val format = Json {
            ignoreUnknownKeys = true
            encodeDefaults = false
            // A null error is left out entirely instead of being written as "error": null.
            explicitNulls = false
            coerceInputValues = true
        }

        return format.encodeToString(serializer(), this)
    }

    /**
     * Converts the traceroute host to a direct [ByteBuffer] containing UTF-8 encoded JSON.
     *
     * @return A direct [ByteBuffer] containing the UTF-8 encoded JSON representation
     */
    fun toJson(): ByteBuffer {
        val src = StandardCharsets.UTF_8.encode(this.toJsonString())
        // Capacity equals the UTF-8 byte length, so the buffer holds exactly the JSON bytes and
        // nothing more.
        val direct = ByteBuffer.allocateDirect(src.limit())
        BufferCopier.copy(src, direct, src.array(), 0)

        return direct
    }

    companion object {
        /**
         * Deserializes TracerouteHost from JSON string.
         *
         * This method accepts a JSON string containing TracerouteHost data
         * and converts it back to a TracerouteHost object, reversing the
         * serialization process performed by [toJsonString].
         *
         * @param json The JSON string containing TracerouteHost data. Must not be null.
         * @return A TracerouteHost object constructed from the JSON data
         * @throws kotlinx.serialization.SerializationException if the JSON is malformed or incompatible
         * @see [toJsonString]
         */
        fun parse(json: String): TracerouteHost {
            val format = Json {
                ignoreUnknownKeys = true
                // With coerceInputValues, a JSON null for error decodes to its default, and
                // unknown values for properties that have defaults are coerced to them.
                encodeDefaults = false
                explicitNulls = false
                // Missing error is allowed because it defaults to null; missing ip, time, mtu,
                // rttl or state makes decoding throw.
                coerceInputValues = true
            }

            return format.decodeFromString(serializer(), json)
        }

        /**
         * Deserializes TracerouteHost from a [ByteBuffer] containing UTF-8 encoded JSON.
         *
         * @param json The [ByteBuffer] containing UTF-8 encoded JSON. Must not be null; it is rewound before reading.
         * @return A TracerouteHost object constructed from the JSON data
         * @throws kotlinx.serialization.SerializationException if the JSON is malformed or incompatible
         * @see [toJson]
         */
        fun parse(json: ByteBuffer): TracerouteHost {
            // Decoding consumes the buffer, so calling parse twice on the same buffer works only
            // because of this rewind.
            json.rewind()

            val s = StandardCharsets.UTF_8.decode(json).toString()
            return parse(s)
        }
    }
}
