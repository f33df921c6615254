/*
 * Writes a ServerNetwork as its bare integer code instead of the constant name, so PUBLIC becomes
 * 1 in JSON.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ServerNetworkSerializer : KSerializer<ServerNetwork> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("ServerNetwork", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: ServerNetwork) {
        encoder.encodeInt(value.value)
    }

    override fun deserialize(decoder: Decoder): ServerNetwork {
        // Reads an integer and maps it back through enumValueOf. A code such as 7 fails in that
        // lookup, and a token that is not an integer fails in decodeInt.
        return ServerNetwork.enumValueOf(decoder.decodeInt())
    }
}
