package com.dranenor.speedtest.sdk.config

import OKL.BufferCopier
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Serializable timing settings of a server trigger: an optional delay and
 * an optional period, both in milliseconds.
 */
@Serializable
data class ServerTriggerPeriodic (
	/** Delay in milliseconds */
	var delayMs: Int? = null,
	/** Period in milliseconds */
	var periodMs: Int? = null,
)
{
	fun toJson(): ByteBuffer {
		val buff = StandardCharsets.UTF_8.encode(toJsonString())
		// The copy takes the limit as its size because the encoder's capacity can exceed the bytes
		// written.
		return ByteBuffer.allocateDirect(buff.limit()).also { BufferCopier.copy(buff, it, buff.array(), 0) }
	}

	fun toJsonString(): String {
		return Json { ignoreUnknownKeys = true; isLenient = true }.encodeToString(ServerTriggerPeriodic.serializer(), this)
	}

	companion object {
		fun parse(json: ByteBuffer): ServerTriggerPeriodic {
			// Reading restarts at index zero even if the buffer was already consumed; bytes past
			// the limit are ignored.
			json.rewind()
			return parse(StandardCharsets.UTF_8.decode(json).toString())
		}

		fun parse(json: String): ServerTriggerPeriodic {
			// Unknown keys are skipped. A missing delay or period stays null.
			return Json { ignoreUnknownKeys = true; isLenient = true }.decodeFromString(ServerTriggerPeriodic.serializer(), json)
		}
	}
}
