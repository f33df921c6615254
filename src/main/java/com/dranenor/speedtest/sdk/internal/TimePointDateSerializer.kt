/*
 * Serializes Date values as strings with millisecond precision and a numeric zone offset. Each
 * thread gets its own SimpleDateFormat, since that class keeps mutable state and is not
 * thread-safe.
 */
package com.dranenor.speedtest.sdk.internal

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer that converts a [Date] to and from a date string of a very specific format.
 */
internal object TimePointDateSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("TimePointDataSerializer", PrimitiveKind.STRING)

    private val formatter = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            // Locale.US keeps the digits stable whatever the device locale, and Z writes offsets
            // such as +0000.
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        }
    }

    override fun deserialize(decoder: Decoder): Date {
        // parse throws ParseException when the text does not match the pattern.
        return checkNotNull(formatter.get()).parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, obj: Date) {
        encoder.encodeString(checkNotNull(formatter.get()).format(obj))
    }
}
