/*
 * Holds the result of an upload test and converts it to and from UTF-8 JSON. Text and byte buffers
 * are both supported, and both directions use the same JsonConfigs settings.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import OKL.JsonConfigs
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Models an upload test.
 */
@Serializable
data class Upload(
    var primary: BandwidthMeasureMethod,
    var server: Transfer? = null,
    var client: Transfer,
    var connectionTicks: Array<ConnectionSnapshot>,
    var midTestServiceState: ServiceStateReport? = null,
) {
    companion object {
        /**
         * Rewinding sets the position to zero, so the whole buffer up to its limit is decoded even
         * if it was read before.
         */
        fun parse(json: ByteBuffer): Upload {
            (json as Buffer).rewind()
            return Upload.parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): Upload {
            // A new Json instance is built on every call, with the same settings that toJsonString
            // uses.
            return Json { JsonConfigs.configureJson(this, "\$this\$Json", true, true) }
                .decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val result = StandardCharsets.UTF_8.encode(toJsonString())
        // The encoded buffer's limit equals the number of UTF-8 bytes, so the direct copy is sized
        // exactly to the text.
        val encodedResult = ByteBuffer.allocateDirect(result.limit())
        BufferCopier.copy(result, encodedResult, result.array(), 0)
        return encodedResult
    }

    fun toJsonString(): String {
        return Json { JsonConfigs.configureJson(this, "\$this\$Json", true, true) }
            .encodeToString(Upload.serializer(), this)
    }
}
