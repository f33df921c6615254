/*
 * Holds one connection description and converts it to and from JSON, either as a string or as
 * UTF-8 bytes in a direct ByteBuffer. toJson builds on toJsonString, and the ByteBuffer parse
 * decodes to text before using the string parse.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class Connections(
    var mode: ConnectionThreadingType,
    var selectionMethod: ConnectionSelectionMethod,
    var isVpn: Boolean,
) {

    fun toJson(): ByteBuffer {
        val buffer = StandardCharsets.UTF_8.encode(toJsonString())
        val direct = ByteBuffer.allocateDirect(buffer.limit())
        // Copies the encoded bytes into the direct buffer
        BufferCopier.copy(buffer, direct, buffer.array(), 0)
        return direct
    }

    fun toJsonString(): String = Json { encodeDefaults = true }.encodeToString(serializer(), this)

    companion object {
        // Rewinds first, so decoding starts at position zero whatever the caller has already read.
        fun parse(json: ByteBuffer): Connections {
            (json as Buffer).rewind()

            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        // Unknown keys in the input are ignored rather than failing the parse.
        fun parse(json: String): Connections =
            Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
    }
}
