/*
 * Converts TracerouteState to and from a single JSON string. serialize writes the state's value,
 * such as "TTLExceeded", and deserialize reads a string and looks the enum up by that value
 * through TracerouteState.enumValueOf.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for [TracerouteState] that writes and reads the state's
 * [TracerouteState.value] string instead of the enum name.
 */
internal object TracerouteStateSerializer : KSerializer<TracerouteState> {
    override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("TracerouteState", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): TracerouteState {
        val stateString = decoder.decodeString()
        // A string that matches no state's value fails the non-null assertion in enumValueOf and
        // throws, so decoding never falls back to a default state.
        return TracerouteState.enumValueOf(stateString)
    }

    override fun serialize(encoder: Encoder, value: TracerouteState) {
        encoder.encodeString(value.value)
    }
}
