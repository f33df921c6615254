package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ConfigTransfer(
    @Required var scaling: ConfigScaling,
    @Required var startConns: Byte,
    ) {

    /**
     * Serialize the ConfigTransfer object into JSON, with UTF_8 encoding, and return
     * the result copied into a direct ByteBuffer.
     * @return ByteBuffer - The JSON object, wrapped in a ByteBuffer
     */
    fun toJson(): ByteBuffer {
        // The encoded buffer's limit is the exact UTF-8 byte count, so the direct buffer below is
        // sized to hold the JSON with no spare bytes.
        val buffer = StandardCharsets.UTF_8.encode(toJsonString())
        val direct = ByteBuffer.allocateDirect(buffer.limit())
        BufferCopier.copy(buffer, direct, buffer.array(), 0)
        return direct
    }

    /**
     * Serialize the ConfigTransfer object into JSON string representation.
     * @return String - The JSON object as a string
     */
    fun toJsonString(): String {
        // Both fields are @Required, so the output always carries scaling and startConns, even if
        // they are later given defaults.
        return Json.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * A factory to create ConfigTransfer object from a ByteBuffer.
         * @param json ByteBuffer representation of the JSON object.
         * @return ConfigTransfer - An instance containing the values parsed from the JSON source
         */
        fun parse(json: ByteBuffer): ConfigTransfer {
            // Decoding always starts from position 0, whatever the caller had read; decoding then
            // leaves the position at the limit.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        /**
         * A factory to create ConfigTransfer object from a JSON string.
         * @param json String representation of the JSON object.
         * @return ConfigTransfer - An instance containing the values parsed from the JSON source
         */
        fun parse(json: String): ConfigTransfer {
            // Input missing scaling or startConns fails because both are @Required, and a
            // startConns outside -128..127 cannot fit in a Byte.
            return Json.decodeFromString(serializer(), json)
        }
    }
}
