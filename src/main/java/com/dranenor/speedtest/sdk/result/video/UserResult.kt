package com.dranenor.speedtest.sdk.result.video

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Test group has successfully completed and included here its final result
*/
@Serializable
data class UserResult (
	/* 
	 * See documentation for TestQuality
	 */
	var testQuality : TestQuality,
	/* 
	 * Maximum video resolution playable on the client device
	 */
	var maxResolution : String,
	/* 
	 * Percentage time range of the player playback stalling
	 */
	var stallPercentage : Float,
	/* 
	 * Initial start time of the player
	 */
	var loadTimeMs : Int,
)
{
	companion object
	{
		// Rewinds so the whole buffer is decoded, up to its limit, regardless of the current
		// position.
		fun parse(json: ByteBuffer): UserResult {
			(json as Buffer).rewind()
			val jsonStr = StandardCharsets.UTF_8.decode(json).toString()
			return parse(jsonStr)
		}

		// No field has a default, so a missing key fails the parse. A testQuality other than
		// "good" or "bad" throws. Unknown keys are ignored.
		fun parse(json: String): UserResult {
			val decoder = Json { 
				serializersModule = JsonDecodeConfig1  
				ignoreUnknownKeys = true
			}
			return decoder.decodeFromString(serializer(), json)
		}
	}

	fun toJson(): ByteBuffer {
		val jsonStr = toJsonString()
		val bytes = StandardCharsets.UTF_8.encode(jsonStr)
		// Direct buffer of exactly the encoded byte length.
		val buffer = ByteBuffer.allocateDirect(bytes.limit())
		BufferCopier.copy(bytes, buffer, bytes.array(), 0)
		return buffer
	}

	fun toJsonString(): String {
		val encoder = Json { 
			serializersModule = JsonEncodeConfig1   
		}
		return encoder.encodeToString(serializer(), this);
	}
}
