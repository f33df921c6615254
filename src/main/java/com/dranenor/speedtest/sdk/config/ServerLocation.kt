/*
 * Does the same JSON round trip for a server position: latitude and longitude are required, and
 * the request interval is optional and defaults to null.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServerLocation(var latitude: Double, var longitude: Double, var requestInterval: Long? = null) {
    fun toJsonString(): String {
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }

    fun toJson(): ByteBuffer {
        return StandardCharsets.UTF_8.encode(toJsonString()).let {
            val b = ByteBuffer.allocateDirect(it.limit())
            BufferCopier.copy(it, b, it.array(), 0)
            return@let b
        }
    }

    companion object {
        fun parse(json: String): ServerLocation {
            // Input that lacks latitude or longitude fails to decode, while extra keys are
            // ignored.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }

        fun parse(json: ByteBuffer): ServerLocation {
            (json as Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }
    }
}
