/*
 * Holds one record of connection state (network type and subtype, screen and foreground flags,
 * optional cell identity and LTE signal readings) and converts it to and from UTF-8 JSON. The
 * ByteBuffer forms go through the String forms, so both encodings share one JSON layout.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.threeten.bp.ZonedDateTime

@Serializable
data class ConnectionSnapshot(
    @Serializable(with = ZonedDateTimeSerializer::class)
    var timestamp: ZonedDateTime,
    var connectionType: Int,
    var connectionSubtype: Int,
    var screenOn: Boolean,
    var applicationForeground: Boolean,
    var cellId: Int? = null,
    var mcc: Int? = null,
    var mnc: Int? = null,
    var mccString: String? = null,
    var mncString: String? = null,
    var earfcn: Int? = null,
    var lteRsrp: Int? = null,
    var lteRsrq: Int? = null,
    var lteRssnr: Int? = null
) {

    companion object {

        fun parse(json: ByteBuffer): ConnectionSnapshot {
            // Decode from the start of the buffer.
            (json as Buffer).rewind()
            // Decoding moves the buffer's position up to its limit, so the caller's buffer is left
            // consumed.
            val charBuffer = StandardCharsets.UTF_8.decode(json)
            return parse(charBuffer.toString())
        }

        fun parse(json: String): ConnectionSnapshot {
            return Json {
                // Extra keys in the input are skipped; absent optional fields fall back to null.
                ignoreUnknownKeys = true
            }.decodeFromString(serializer(), json)
        }
    }

    fun toJson(): ByteBuffer {
        val encoded: ByteBuffer =
            StandardCharsets.UTF_8.encode(toJsonString())
        // Sized from the encoded limit, the true byte count, since the backing array of an encoded
        // buffer can be longer.
        val encodedCopy: ByteBuffer = ByteBuffer.allocateDirect(encoded.limit())
        BufferCopier.copy(encoded, encodedCopy, encoded.array(), 0)
        return encodedCopy
    }

    fun toJsonString(): String {
        return Json {
            ignoreUnknownKeys = true
        }.encodeToString(serializer(), this)
    }
}
