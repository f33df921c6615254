/*
 * Holds one video stage event and converts it to and from JSON, either as text or as UTF-8 bytes
 * in a ByteBuffer.
 */
package com.dranenor.speedtest.sdk.result.video

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class StageEvent
internal constructor(
    var type: StageEventType,
    var elapsedMs: Int? = null,
    var bitrate: Int? = null,
    var rendition: String? = null,
    var startTimestamp: Long
) {

    companion object {
        fun parse(json: ByteBuffer): StageEvent {
            // Rewinding makes decoding start at position 0, so bytes the caller has already read
            // are not skipped.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }
        fun parse(json: String): StageEvent =
            Json { isLenient = true }.decodeFromString(serializer(), json)
    }

    fun toJson(): ByteBuffer {
        val src = StandardCharsets.UTF_8.encode(toJsonString())
        val out = ByteBuffer.allocateDirect(src.limit())
        BufferCopier.copy(src, out, src.array(), 0)
        return out
    }

    fun toJsonString(): String = Json { isLenient = true }.encodeToString(serializer(), this)
}
