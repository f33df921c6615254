package OKL

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Extra data attached to a ReportLogger entry, such as the trace tags of the moment it was logged.
 */
interface LogPayload

/**
 * Writes a payload as its text form; the log is read by people, never parsed back into payloads.
 */
object LogPayloadSerializer : KSerializer<LogPayload> {
    /**
     * A string descriptor, since every payload is written as plain text.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OKL.LogPayload", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: LogPayload) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): LogPayload {
        // Decoding an entry that has a payload therefore fails. A null payload is handled before
        // this is called.
        throw UnsupportedOperationException("Log payloads are written only")
    }
}
