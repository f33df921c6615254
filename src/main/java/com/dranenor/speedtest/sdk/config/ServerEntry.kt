/*
 * Describes one server by id, host, port and display details, and converts it to and from JSON as
 * a String or as UTF-8 bytes in a direct ByteBuffer. The buffer forms wrap the String forms.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServerEntry(
    var id: String,
    var hostname: String,
    var port: Int,
    var name: String,
    var country: String,
    var sponsor: String
) {
    // Returns the JSON text copied into a direct buffer.
    fun toJson(): ByteBuffer {
        val encoded = StandardCharsets.UTF_8.encode(toJsonString())
        val byteBuffer = ByteBuffer.allocateDirect(encoded.limit())
        BufferCopier.copy(encoded, byteBuffer, encoded.array(), 0)
        return byteBuffer
    }
    fun toJsonString(): String {
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    companion object {
        fun parse(json: ByteBuffer): ServerEntry {
            (json as Buffer).rewind()
            // Rewinding makes decoding start at index 0 whatever the buffer's current position,
            // and decode then reads up to the limit.
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): ServerEntry {
            // No property has a default, so a missing key makes decoding throw, while extra keys
            // are skipped.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }
}
