package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Information about the test server used to perform a test.
 */
@Serializable
data class Server (
    var id: Int, // A unique ID for each server.
    var dns: ServerDNS,
    @Serializable(with = ServerSelectionMethodSerializer::class)
    var selectionMethod: ServerSelectionMethod
) {
    /**
     * Converts this instance into its JSON representation.
     *
     * This method directly allocates a native DirectByteBuffer. If JVM garbage collection
     * does not automatically free the object after it is unreachable, manually call
     * `((DirectBuffer) object).cleaner().clean();` on platforms that support it,
     * or use "try-with-resources" or similar re-sources manager mechanics.
     * Also see [ByteBuffer.allocateDirect].
     *
     * @return the JSON for this object
     */
    fun toJson(): ByteBuffer {
        // The encoded byte count can differ from the character count, so the limit, not the string
        // length, sets the size.
        val buffer = StandardCharsets.UTF_8.encode(toJsonString())
        // A direct buffer of exactly the encoded length; the heap array may be larger than the
        // bytes written.
        val direct = ByteBuffer.allocateDirect(buffer.limit())
        // Copies the encoded bytes into the direct buffer
        BufferCopier.copy(buffer, direct, buffer.array(), 0)
        return direct
    }

    /**
     * Converts this instance into its JSON string representation.
     */
    fun toJsonString(): String {
        // With encodeDefaults on, every field is written even when it holds its default, so parse
        // receives the full shape back.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    companion object {
        /**
         * Parses the JSON representation into its object (de-serialization).
         *
         * @param json the JSON to parse from
         */
        fun parse(json: ByteBuffer): Server {
            (json as Buffer).rewind()
            // Decoding advances the position to the limit; the preceding rewind lets the same
            // buffer be parsed again.
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        /**
         * Parses the JSON string representation into its object (de-serialization).
         *
         * @param json the JSON string to parse from
         */
        fun parse(json: String): Server {
            // Extra keys are skipped, but an absent id, dns or selectionMethod still throws during
            // decoding.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }
}
