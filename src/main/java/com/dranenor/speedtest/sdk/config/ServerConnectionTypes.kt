/*
 * Holds a server connection-type choice, an all flag and a list of ids, and converts it to and
 * from JSON, either as a String or as UTF-8 bytes in a direct ByteBuffer. The ByteBuffer overloads
 * go through the String ones, so both forms share one format.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServerConnectionTypes(
    var all: Boolean? = null,
    var ids: Array<Int>? = null,
) {
    // Returns the JSON text copied into a direct buffer.
    fun toJson(): ByteBuffer {
        val encoded = StandardCharsets.UTF_8.encode(toJsonString())
        val byteBuffer = ByteBuffer.allocateDirect(encoded.limit())
        BufferCopier.copy(encoded, byteBuffer, encoded.array(), 0)
        return byteBuffer
    }
    fun toJsonString(): String {
        // Because encodeDefaults is on, null fields are written out too, so
        // ServerConnectionTypes(all = true) gives {"all":true,"ids":null}.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    companion object {
        fun parse(json: ByteBuffer): ServerConnectionTypes {
            (json as Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): ServerConnectionTypes {
            // Unknown keys are skipped, and missing keys leave their field null, so {} parses to
            // ServerConnectionTypes(null, null).
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }
    }
}
