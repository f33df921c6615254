/*
 * Converts Date values to and from UTC strings with millisecond precision. For example, the epoch
 * instant becomes "1970-01-01T00:00:00.000Z". A separate formatter is kept per thread because
 * SimpleDateFormat is not thread-safe.
 */
package com.dranenor.speedtest.sdk.internal

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Dates are written as strings with a literal 'Z' suffix and formatted in the UTC time zone.
 */
internal object DateSerializer : KSerializer<Date> {
    override val descriptor = PrimitiveSerialDescriptor("DateSerializer", PrimitiveKind.STRING)

    private val formatter = object : ThreadLocal<DateFormat>() {
        override fun initialValue(): DateFormat {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
    }

    override fun deserialize(decoder: Decoder): Date {
        // Input must match the pattern exactly, or parse throws ParseException. Because the 'Z' is
        // a literal, any offset text in the input is not interpreted.
        return checkNotNull(formatter.get()).parse(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, obj: Date) {
        encoder.encodeString(checkNotNull(formatter.get()).format(obj))
    }

}
