/*
 * Serializes a String as a plain string primitive and reuses the built-in String descriptor, so
 * formats treat it like the default String serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringSerializer : KSerializer<String> {
    // 与 "kotlin.String" / PrimitiveKind.STRING 相同的描述符
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    /**
     * Decoding fails with the decoder's own exception when the input is not a string.
     */
    override fun deserialize(decoder: Decoder): String {
        return decoder.decodeString()
    }

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
