/*
 * Holds one network interface's name, IP, MAC address and VPN flag, converting it to and from JSON
 * text or UTF-8 bytes. The byte forms wrap the string forms: toJson encodes the output of
 * toJsonString, and parse(ByteBuffer) decodes bytes to text before calling parse(String).
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import OKL.JsonConfigs
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class InterfaceInfo(var name: String, var ip: String, var macaddr: String, var isVpn: Boolean) {

    fun toJson(): ByteBuffer {
        val encode = StandardCharsets.UTF_8.encode(toJsonString())
        // Sized by encode.limit(), the exact number of UTF-8 bytes produced.
        val duplicate = ByteBuffer.allocateDirect(encode.limit())
        // Copies the encoded bytes into the direct buffer
        BufferCopier.copy(encode, duplicate, encode.array(), 0)
        return duplicate
    }

    fun toJsonString(): String {
        return Json { JsonConfigs.configure(this, "\$this\$Json", true, true) }.encodeToString(serializer(), this)
    }

    companion object {

        fun parse(json: ByteBuffer): InterfaceInfo {
            (json as Buffer).rewind()
            return parse(StandardCharsets.UTF_8.decode(json).toString())
        }

        fun parse(json: String): InterfaceInfo {
            return Json { JsonConfigs.configure(this, "\$this\$Json", true, true) }.decodeFromString(serializer(), json)
        }
    }
}
