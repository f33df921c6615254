/*
 * Holds connection details for a server and converts them to and from UTF-8 JSON, as strings or as
 * byte buffers. Only externalIp is required when decoding, and the other fields default to null.
 * Each parse or encode call builds a new Json instance from its builder action.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServerApp(
    var ispName: String? = null,
    var carrierName: String? = null,
    var externalIp: String,
    var providerDisplayName: String? = null,
    var providerDisplaySource: ProviderDisplaySource? = null,
    var location: ServerLocation? = null,
    var save: ServerAppSave? = null,
) {
    companion object {
        fun parse(json: ByteBuffer): ServerApp {
            (json as Buffer).rewind()
            val jsonUTF8 = StandardCharsets.UTF_8.decode(json)
            return parse(jsonUTF8.toString())
        }

        fun parse(json: String): ServerApp {
            return Json(builderAction = JsonBuilderConfigurer).decodeFromString(serializer(), json)
        }
    }

    fun toJsonString(): String {
        return Json(builderAction = JsonBuilderOptions).encodeToString(serializer(), this)
    }

    fun toJson(): ByteBuffer {
        val jsonString = toJsonString()
        val jsonUTF8 = StandardCharsets.UTF_8.encode(jsonString)
        // The direct buffer is sized to the encoded byte count, e.g. 40 bytes for a 40-byte JSON
        // text.
        val outBuf = ByteBuffer.allocateDirect(jsonUTF8.limit())
        BufferCopier.copy(jsonUTF8, outBuf, jsonUTF8.array(), 0)
        return outBuf
    }
}
