/*
 * Holds one device query result as raw JSON sections plus app data, and converts it to and from
 * UTF-8 JSON text or a direct ByteBuffer. Both parsing and encoding build a Json setup that
 * ignores unknown keys and writes default values. Because defaults are written, an unset events is
 * still output as null. The ByteBuffer methods only convert bytes and delegate to the String
 * methods.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

@Serializable
data class DeviceQueryResult(
    var start: JsonObject,
    var end: JsonObject,
    var device: JsonObject,
    var user: JsonObject,
    var events: JsonArray? = null,
    var app: AppData
) {
    companion object {
        fun parse(json: ByteBuffer): DeviceQueryResult {
            (json as Buffer).rewind()
            val jsonString = StandardCharsets.UTF_8.decode(json).toString()
            return parse(jsonString)
        }

        fun parse(json: String): DeviceQueryResult {
            val decoder = Json {
                ignoreUnknownKeys = true
                encodeDefaults = true
            }
            return decoder.decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val buffer = StandardCharsets.UTF_8.encode(toJsonString())
        // The direct buffer is sized to the encoded byte count (limit), not to the backing array's
        // capacity, which can be larger.
        return ByteBuffer.allocateDirect(buffer.limit()).also {
            BufferCopier.copy(buffer, it, buffer.array(), 0)
        }
    }

    fun toJsonString(): String {
        val encoder = Json {
            ignoreUnknownKeys = true
            encodeDefaults = true
        }
        return encoder.encodeToString(serializer(), this)
    }
}
