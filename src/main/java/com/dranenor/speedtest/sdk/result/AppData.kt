/*
 * Holds app and SDK identification fields and converts them to and from JSON, either as a String
 * or as UTF-8 bytes in a ByteBuffer; both directions build the same JsonConfigs-configured Json.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import OKL.JsonConfigs
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AppData(
    var version: String,
    var packageName: String,
    var apiKey: String,
    var identifier: String? = null,
    var sdk: SDKInfo
) {
    companion object {
        fun parse(json: ByteBuffer): AppData {
            // Rewinding sets the position to zero, so decoding reads the whole buffer even if it
            // was read before; the limit is unchanged.
            json.rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): AppData {
            return Json { JsonConfigs.configureJson(this, "\$this\$Json", true, true) }
                .decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val input = StandardCharsets.UTF_8.encode(this.toJsonString())
        // The direct buffer is sized to the encoded UTF-8 byte count, not the string's character
        // count.
        val output = ByteBuffer.allocateDirect(input.limit())
        BufferCopier.copy(input, output, input.array(), 0)
        return output
    }

    fun toJsonString(): String {
        return Json { JsonConfigs.configureJson(this, "\$this\$Json", true, true) }
            .encodeToString(serializer(), this)
    }
}
