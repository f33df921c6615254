/*
 * Converts a trigger config, made of a hash and optional periodic, network, distance and coverage
 * sub-triggers, to and from JSON as a String or a UTF-8 ByteBuffer. The ByteBuffer methods wrap
 * the String ones.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class ServerTrigger(
    var hash: String,
    var periodic: ServerTriggerPeriodic? = null,
    var network: ServerTriggerNetwork? = null,
    var distance: ServerTriggerDistance? = null,
    var coverage: ServerTriggerCoverage? = null
) {
    fun toJson(): ByteBuffer {
        val originalJson = StandardCharsets.UTF_8.encode(this.toJsonString())
        // Copies the encoded JSON into a direct buffer
        return ByteBuffer.allocateDirect(originalJson.limit()).apply {
            BufferCopier.copy(
                originalJson,
                this,
                originalJson.array(),
                0
            )
        }
    }

    /**
     * With default Json settings, sub-triggers still null are left out of the output.
     */
    fun toJsonString(): String = Json { ignoreUnknownKeys = true }
        .encodeToString(serializer(), this)

    companion object {
        fun parse(json: ByteBuffer): ServerTrigger {
            // Resets position to zero so the whole buffer decodes, even if it was read before.
            json.rewind()
            return StandardCharsets.UTF_8.decode(json).toString().run {
                this@Companion.parse(
                    this
                )
            }
        }

        // Unknown keys are skipped, but JSON without hash throws a SerializationException.
        fun parse(json: String): ServerTrigger =
            Json { ignoreUnknownKeys = true }
                .decodeFromString(serializer(), json)
    }

}
