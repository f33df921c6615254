/*
 * Holds an error message and converts it to and from UTF-8 JSON, as a String or a direct
 * ByteBuffer. Both parse overloads end in the String decoder, and toJson encodes the output of
 * toJsonString.
 */
package com.dranenor.speedtest.sdk.result.video

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The test is stopped with an error
*/
@Serializable
data class SubError (
	/*
	 * Additional description of the error
	 */
	var message : String,
)
{
	companion object
	{
		// Rewinds first so decoding reads from position zero, whatever was read before; decoding
		// then leaves the position at the limit.
		fun parse(json: ByteBuffer): SubError {
			(json as Buffer).rewind()
			val jsonStr = StandardCharsets.UTF_8.decode(json).toString()
			return parse(jsonStr)
		}

		fun parse(json: String): SubError {
			val decoder = Json { 
				JsonDecodeConfig.config(this)
				// Keys in the input that this class does not declare are skipped instead of
				// failing the decode.
				ignoreUnknownKeys = true
			}
			return decoder.decodeFromString(serializer(), json)
		}
	}

	fun toJson(): ByteBuffer {
		val jsonStr = toJsonString()
		val bytes = StandardCharsets.UTF_8.encode(jsonStr)
		// Sized from limit, the count of encoded bytes.
		val buffer = ByteBuffer.allocateDirect(bytes.limit())
		BufferCopier.copy(bytes, buffer, bytes.array(), 0)
		return buffer
	}

	fun toJsonString(): String {
		val encoder = Json { 
			JsonEncodeConfig.config(this)
		}
		return encoder.encodeToString(serializer(), this);
	}
}
