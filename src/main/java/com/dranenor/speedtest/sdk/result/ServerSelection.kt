/*
 * Records which server was chosen as closest, with optional per-server ping details kept as raw
 * JSON, and converts the record to and from JSON text or UTF-8 bytes.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets.UTF_8
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

@Suppress("ArrayInDataClass")
@Serializable
data class ServerSelection(
    var closestPingDetails : JsonArray? = null,
    var closestServerId : Int,
) {
    fun toJson(): ByteBuffer {
        val jsonCharBuf = UTF_8.encode(toJsonString())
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
        fun parse(json: ByteBuffer): ServerSelection {
            (json as Buffer).rewind()

            val jsonString = UTF_8.decode(json).toString()
            return parse(jsonString)
        }
        fun parse(json: String): ServerSelection {
            val jsonMapper = Json {
                // Keys other than the two properties are skipped instead of rejected.
                ignoreUnknownKeys = true
            }
            return jsonMapper.decodeFromString(serializer(),json)
        }
    }
}
