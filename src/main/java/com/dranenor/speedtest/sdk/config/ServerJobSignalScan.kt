/*
 * Converts scan timing settings between this data class and UTF-8 JSON, either as a string or as a
 * direct ByteBuffer; parsing a buffer turns its contents into text and reuses the string parser.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServerJobSignalScan(
    var reportSubmitServiceKeepAliveMs: Long? = null,
    var reportCollectionServiceKeepAliveMs: Long? = null,
    var sensorWatchMs: Int? = null
) {
    fun toJsonString(): String {
        // Default values are written too, so unset fields appear as null, e.g.
        // {"reportSubmitServiceKeepAliveMs":null,...}.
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
        fun parse(json: String): ServerJobSignalScan {
            // Keys in the input that match no property are skipped instead of failing the decode.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json)
        }

        fun parse(json: ByteBuffer): ServerJobSignalScan {
            (json as Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }
    }
}
