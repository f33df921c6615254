package com.dranenor.speedtest.sdk.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Stores a threeten ZonedDateTime as one string in ISO offset form. Both directions use the same
 * formatter, but that form writes no region ID, so a parsed value's zone is only its offset.
 */
object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {
	override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ZonedDateTimeSerializer", PrimitiveKind.STRING)

	override fun deserialize(decoder: Decoder): ZonedDateTime {
		return ZonedDateTime.parse(decoder.decodeString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
	}

	override fun serialize(encoder: Encoder, value: ZonedDateTime) {
		encoder.encodeString(value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME))
	}
}
