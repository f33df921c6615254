/*
 * Holds eight stop and reporting settings and converts them to and from JSON. toJsonString
 * serializes the object, and toJson puts that text as UTF-8 bytes into a direct ByteBuffer. The
 * ByteBuffer parse overload decodes such bytes back to text and hands it to the String parse.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets

@Serializable
data class ConfigStop(
    var femaPeriod: Int,
    var semaPeriod: Int,
    var stopCount: Int,
    var stopDelta: Int,
    var stopEnabled: Boolean,
    var reportEnabled: Boolean,
    var loggingEnabled: Boolean,
    var useAverageForStopCalculation: Boolean
) {
    fun toJson(): ByteBuffer {
        var raw = StandardCharsets.UTF_8.encode(toJsonString())

        // The buffer is sized to raw.limit(), the number of encoded bytes, so it holds exactly the
        // JSON text.
        var buffer = ByteBuffer.allocateDirect(raw.limit())
        // Copy the encoded JSON into the direct buffer
        BufferCopier.copyInto(raw, buffer, raw.array(), 0)

        return buffer
    }

    fun toJsonString(): String {
        return Json{
            encodeDefaults = false
        }.encodeToString(ConfigStop.serializer(), this)
    }


    companion object{
        /**
         * Unknown keys are skipped and lenient syntax is accepted. No property has a default, so
         * all eight keys must be present or decoding throws.
         */
        public fun parse(json:String): ConfigStop {
            return Json{
                encodeDefaults = false
                ignoreUnknownKeys = true
                isLenient = true
            }.decodeFromString(ConfigStop.serializer(), json)
        }
        fun parse(json: ByteBuffer): ConfigStop {
            // Rewinding resets the position to zero, so the whole buffer up to its limit is
            // decoded even if it was read or written before.
            json.rewind()
            var jsonString = StandardCharsets.UTF_8.decode(json).toString()

            return parse(jsonString)
        }
    }}
