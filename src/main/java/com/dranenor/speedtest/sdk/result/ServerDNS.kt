/*
 * Holds a server's DNS address as a serializable value and converts it to and from JSON, either as
 * a String or as UTF-8 bytes in a ByteBuffer. Conversion in byte form goes through the String form
 * in both directions.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets.UTF_8
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Suppress("ArrayInDataClass")
@Serializable
data class ServerDNS(
    var ip : String,
) {
    fun toJson(): ByteBuffer {
        val jsonCharBuf = UTF_8.encode(toJsonString())
        // Sized to the encoded byte count (the buffer's limit after encoding), so a multi-byte
        // character takes up as many slots as it has bytes.
        val jsonByteBuf = ByteBuffer.allocateDirect(jsonCharBuf.limit())
        BufferCopier.copy(jsonCharBuf,jsonByteBuf, jsonCharBuf.array(), 0)
        return jsonByteBuf
    }

    fun toJsonString() : String {
        val jsonMapper = Json {
            explicitNulls = false
        }
        return jsonMapper.encodeToString(serializer(),this)
    }

    companion object {
        fun parse(json: ByteBuffer): ServerDNS {
            (json as Buffer).rewind()

            val jsonString = UTF_8.decode(json).toString()
            return parse(jsonString)
        }
        fun parse(json: String): ServerDNS {
            val jsonMapper = Json {
                ignoreUnknownKeys = true
            }
            return jsonMapper.decodeFromString(serializer(),json)
        }
    }
}
