package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Information about the SDK library.
 */
@Serializable
data class SDKInfo(
    var version: String, // The version of the library
    var commit: String // The commit of the library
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
        // The UTF-8 encoder returns a heap buffer whose limit is the encoded byte count, which may
        // exceed the string length for non-ASCII text.
        val buffer = StandardCharsets.UTF_8.encode(toJsonString())
        // Sized to the limit rather than the backing array, whose capacity can be larger than the
        // bytes actually written.
        val direct = ByteBuffer.allocateDirect(buffer.limit())
        // Copies the encoded bytes into the direct buffer
        BufferCopier.copy(buffer, direct, buffer.array(), 0)
        return direct
    }

    /**
     * Converts this instance into its JSON string representation.
     */
    fun toJsonString(): String {
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }
    
    companion object {
        /**
         * Parses the JSON representation into its object (de-serialization).
         *
         * @param json the JSON to parse from
         */
        fun parse(json: ByteBuffer): SDKInfo {
            (json as Buffer).rewind()
            // Decoding consumes the buffer, leaving its position at the limit; a second call still
            // works because the rewind above resets it first.
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }
        
        /**
         * Parses the JSON string representation into its object (de-serialization).
         *
         * @param json the JSON string to parse from
         */
        fun parse(json: String): SDKInfo {
            // Unknown keys are ignored so extra fields in the JSON do not fail parsing; a missing
            // version or commit still throws.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }
}
