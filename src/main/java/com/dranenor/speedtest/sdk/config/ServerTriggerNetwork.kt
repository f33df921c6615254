/*
 * Converts trigger network settings to and from JSON, either as a String or as a direct ByteBuffer
 * of UTF-8 bytes; the ByteBuffer forms wrap the String forms.
 */
package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Serializable network settings of a server trigger: the connection types
 * [connectionTo] and [connectionFrom], both optional.
 */
@Serializable
data class ServerTriggerNetwork (
	var connectionTo: ServerConnectionTypes? = null,
    var connectionFrom: ServerConnectionTypes? = null
)
{
	fun toJson(): ByteBuffer {
		val buff = StandardCharsets.UTF_8.encode(toJsonString())
		// The direct buffer is sized to the encoded UTF-8 byte count and given to
		// BufferCopier.copy as the target.
		return ByteBuffer.allocateDirect(buff.limit()).also { BufferCopier.copy(buff, it, buff.array(), 0) }
	}

	fun toJsonString(): String {
		return Json { ignoreUnknownKeys = true; isLenient = true }.encodeToString(ServerTriggerNetwork.serializer(), this)
	}

	companion object {
		fun parse(json: ByteBuffer): ServerTriggerNetwork {
			// Rewinding means decoding starts at index 0 even if the buffer was already read; it
			// stops at the existing limit.
			json.rewind()
			return parse(StandardCharsets.UTF_8.decode(json).toString())
		}

		fun parse(json: String): ServerTriggerNetwork {
			return Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(ServerTriggerNetwork.serializer(), json)
		}
	}
}
