/*
 * Maps ErrorKind to and from its seven serialized names by position.
 */
package OKL

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("REDUNDANT_VISIBILITY_MODIFIER")
@InternalSerializationApi
object VideoErrorSdkTypeSerializer : GeneratedSerializer<ErrorKind> {
    /**
     * Element order must follow the declaration order of ErrorKind, because both directions use
     * ordinals: "timeout" decodes to index 5, which picks ErrorKind.values()[5].
     */
    override val descriptor: SerialDescriptor = EnumDescriptor("com.dranenor.speedtestmobilereports.model.VideoErrorSdk.Type", 7).apply {
        addElement("invalidConfig")
        addElement("playerError")
        addElement("userCancel")
        addElement("userBackground")
        addElement("startTimeout")
        addElement("timeout")
        addElement("unknown")
    }
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf()
    /**
     * An index beyond ErrorKind's constants would throw an array index error rather than a
     * serialization error.
     */
    override fun deserialize(decoder: Decoder): ErrorKind = ErrorKind.values()[decoder.decodeEnum(descriptor)]
    override fun serialize(encoder: Encoder, value: ErrorKind) = encoder.encodeEnum(descriptor, value.ordinal)
}
