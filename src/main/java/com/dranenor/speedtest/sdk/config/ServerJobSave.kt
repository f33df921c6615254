/*
 * Holds a server job's settings and converts them to and from UTF-8 JSON, as a string or a direct
 * ByteBuffer.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class ServerJobSave (
    var url: String,
    var immediate: Boolean? = null,
    var encrypt: Boolean? = null,
    var wifiQueueUploadInterval: Long? = null,
    var nonWifiQueueUploadInterval: Long? = null,
) {
    fun toJson(): ByteBuffer {
        val encodedBuffer = StandardCharsets.UTF_8.encode(toJsonString())
        // Copy the encoded JSON into a direct buffer
        val buffer = ByteBuffer.allocateDirect(encodedBuffer.limit())
        BufferCopier.copy(encodedBuffer, buffer, encodedBuffer.array(), 0)
        return buffer
    }

    fun toJsonString(): String {
        // With encodeDefaults off, options still at their null default are left out, so only url
        // and the set options appear.
        return Json { encodeDefaults = false }.encodeToString(serializer(), this)
    }

    companion object {
        fun parse(json: ByteBuffer): ServerJobSave {
            // Rewinding lets a buffer whose position was already advanced be decoded whole.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): ServerJobSave {
            // Extra keys are skipped, but JSON without url fails to decode.
            return Json { ignoreUnknownKeys = true }.decodeFromString(serializer(), json);
        }
    }
}
