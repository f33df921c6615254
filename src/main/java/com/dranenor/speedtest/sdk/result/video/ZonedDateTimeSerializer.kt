/*
 * Stores ZonedDateTime values as ISO-8601 strings that carry an offset, and parses them back with
 * the same formatter, so a round trip keeps the offset. The descriptor declares a primitive string
 * kind, so JSON holds plain strings.
 */
package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZonedDateTimeSerializer", PrimitiveKind.STRING)
    /**
     * Input without an offset makes parse throw a DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): ZonedDateTime = ZonedDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    override fun serialize(encoder: Encoder, value: ZonedDateTime) = encoder.encodeString(
        value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    )
}
