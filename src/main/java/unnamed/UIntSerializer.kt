/*
 * Serializer for UInt that reuses the built-in UInt descriptor and stores the value inline as a
 * signed Int with the same bits.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor = UInt.serializer().descriptor

    override fun deserialize(decoder: Decoder): UInt {
        return decoder.decodeInline(descriptor).decodeInt().toUInt()
    }

    override fun serialize(encoder: Encoder, value: UInt) {
        // The value 4000000000u is written as -294967296, and deserialize's toUInt turns that back
        // into 4000000000u.
        encoder.encodeInline(descriptor).encodeInt(value.toInt())
    }

}
