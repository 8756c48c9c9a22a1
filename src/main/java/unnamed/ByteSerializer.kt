/*
 * Serializes a Byte as a primitive BYTE kind. The value goes straight to the encoder and is read
 * back from the decoder with no conversion or range check.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ByteSerializer : KSerializer<Byte> {

    override val descriptor: SerialDescriptor = PrimitiveDescriptor("kotlin.Byte", PrimitiveKind.BYTE)

    override fun deserialize(decoder: Decoder): Byte {
        return decoder.decodeByte()
    }

    override fun serialize(encoder: Encoder, value: Byte) {
        encoder.encodeByte(value)
    }
}
