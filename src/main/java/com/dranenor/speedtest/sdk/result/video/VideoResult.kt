/*
 * Converts a video test result to and from JSON with kotlinx.serialization. toJson builds on
 * toJsonString and copies its UTF-8 bytes into a direct ByteBuffer. parse(ByteBuffer) decodes the
 * bytes to text and hands off to parse(String).
 */
package com.dranenor.speedtest.sdk.result.video

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class VideoResult(
    var userResult: UserResult? = null,
    var resolution: Resolution,
    var stages: Array<StageResult>,
    var videos: Array<Video>,
    var error: VideoError? = null,
) {

    // Copies the encoded JSON into a direct buffer
    fun toJson(): ByteBuffer =
        StandardCharsets.UTF_8.encode(toJsonString()).let {
            ByteBuffer.allocateDirect(it.limit()).apply {
                put(it.array(), 0, it.limit())
                // Rewinding sets the position back to 0, so a reader sees every byte that was just
                // written.
                rewind()
            }
        }

    fun toJsonString(): String = Json {
        // Properties left at their defaults, such as a null error, are still written out.
        encodeDefaults = true
        ignoreUnknownKeys = true
        isLenient = true
    }.encodeToString(serializer(), this)

    companion object {
        fun parse(json: ByteBuffer): VideoResult {
            (json as Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): VideoResult = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }.decodeFromString(serializer(), json)
    }
}
