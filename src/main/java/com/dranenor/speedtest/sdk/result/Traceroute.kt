package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import OKL.JsonConfigs
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class Traceroute(
    var ip: String,
    var host: String,
    var hops: Array<TracerouteHop>,
    @SerialName("code")
    var errorCode: Int,
    @SerialName("msg")
    var errorMessage: String? = null,
    @SerialName("elapsed")
    var elapsedMicros: Long,
    @SerialName("interface")
    var interfaceInfo: InterfaceInfo
) {

    /**
     * Creates a UTF-8 format JSON string representation of this traceroute
     * @return a direct ByteBuffer containing a UTF-8 encoded JSON representation of this traceroute
     */
    fun toJson(): ByteBuffer {
        // The encoded buffer's limit is the byte count, which can be smaller than its backing
        // array's capacity.
        val cbuffer = StandardCharsets.UTF_8.encode(toJsonString())
        // Sized by limit so only the real JSON bytes are copied, e.g. 120 bytes for a 120-byte
        // document.
        val dbuffer = ByteBuffer.allocateDirect(cbuffer.limit())
        // Uses the heap buffer's backing array, which the encode result has because it is not
        // direct.
        BufferCopier.copy(cbuffer, dbuffer, cbuffer.array(), 0)
        return dbuffer
    }

    /**
     * Encodes this traceroute as a JSON string
     */
    fun toJsonString() = Json { JsonConfigs.configureJson(this, "\$this\$Json", true, true) }
        .encodeToString(serializer(), this)

    companion object {
        /**
         * Convenience method for parsing the data in a ByteBuffer as a UTF-8 formated
         * JSON string into the Traceroute object structure.
         */
        fun parse(json: ByteBuffer): Traceroute {
            // Reads from position zero whatever the caller's current position, but still stops at
            // the buffer's limit.
            json.rewind()
            // Decoding advances the buffer's position, so the caller sees it consumed after
            // parsing.
            val cbuffer = StandardCharsets.UTF_8.decode(json)
            return parse(cbuffer.toString())
        }

        /**
         * Parses a JSON string into the Traceroute object structure.
         */
        fun parse(json: String) = Json { JsonConfigs.configureJson(this, "\$this\$Json", true, true) }
            .decodeFromString(serializer(), json)
    }
}
