/*
 * Encodes a ProviderDisplaySource as its integer code rather than its entry name, and decodes
 * integers back through enumValueOf, so the JSON field holds a number.
 */
package com.dranenor.speedtest.sdk.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ProviderDisplaySourceSerializer : KSerializer<ProviderDisplaySource> {
  override val descriptor: SerialDescriptor
    get() = PrimitiveSerialDescriptor("ProviderDisplaySource", PrimitiveKind.INT)
  override fun deserialize(decoder: Decoder): ProviderDisplaySource {
    // An unrecognised code such as 5 decodes to UNKNOWN instead of throwing.
    return ProviderDisplaySource.enumValueOf(decoder.decodeInt())
  }
  override fun serialize(encoder: Encoder, value: ProviderDisplaySource) {
    // UNKNOWN is written as -1, which decodes back to UNKNOWN.
    encoder.encodeInt(value.value)
  }
}
