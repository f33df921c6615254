/*
 * Converts the server settings to JSON text or a direct UTF-8 byte buffer and parses either form
 * back. Both directions build a lenient Json instance, and fields still at their null default are
 * left out of the output.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * AppSave for corresponding to the Server Configuration Object
 */
@Serializable
data class ServerAppSave(
    var batchSize: Int? = null,
    var maxFailedAttempts: Int? = null,
    var queueSize: Int? = null,
    var allowedConnectionTypes: ServerConnectionTypes? = null,
) {
    fun toJson(): ByteBuffer {
        val s = StandardCharsets.UTF_8.encode(toJsonString())
        // Sized by the encoded limit, not its capacity, because the encoder's buffer may have
        // spare room beyond the bytes written.
        val bb: ByteBuffer = ByteBuffer.allocateDirect(s.limit())
        BufferCopier.copy(s, bb, s.array(), 0)
        return bb
    }

    fun toJsonString(): String {
        return Json {
            isLenient = true
        }.encodeToString(serializer(), this)
    }

    companion object {
        fun parse(json: ByteBuffer): ServerAppSave {
            (json as Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): ServerAppSave {
            // Lenient parsing also accepts unquoted keys and string values.
            return Json {
                isLenient = true
            }.decodeFromString(serializer(), json)
        }
    }
}
