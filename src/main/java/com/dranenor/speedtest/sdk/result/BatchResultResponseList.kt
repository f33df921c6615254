/*
 * Converts the saved list of batch result entries between JSON and this class. Parsing reads
 * either UTF-8 bytes or a string and uses JsonBuilderConfig. Writing builds the string with
 * JsonBuilderConfigAlt, then copies its UTF-8 bytes into a new direct buffer.
 */
package com.dranenor.speedtest.sdk.result

import OKL.BufferCopier
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class BatchResultResponseList(
  var saved: Array<BatchResultResponse>
) {

  companion object {

    fun parse(json: ByteBuffer): BatchResultResponseList {
      (json as Buffer).rewind()
      // The rewind above sets position to 0, so decoding covers everything up to the limit
      // regardless of where the caller left the position.
      val string = StandardCharsets.UTF_8.decode(json).toString()
      return parse(string)
    }

    fun parse(json: String): BatchResultResponseList {
      return Json(builderAction = JsonBuilderConfig.instance).decodeFromString(serializer(), json)
    }
  }

  fun toJson(): ByteBuffer {
    val buffer = StandardCharsets.UTF_8.encode(toJsonString())
    // The limit of the freshly encoded buffer equals its byte count, so the direct copy is exactly
    // as long as the JSON.
    val result = ByteBuffer.allocateDirect(buffer.limit())
    BufferCopier.copyArray(buffer, result, buffer.array(), 0)
    return result
  }

  fun toJsonString(): String {
    return Json(builderAction = JsonBuilderConfigAlt.instance).encodeToString(serializer(), this)
  }
}
