/*
 * Serializer for Unit that forwards deserialize, serialize and descriptor to an ObjectSerializer2
 * built for the Unit object, so Unit is encoded and decoded as a singleton object.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object UnitSerializer2 : KSerializer<Unit> {
    private val delegate = ObjectSerializer2(Unit)
    override fun deserialize(decoder: Decoder) {
        delegate.deserialize(decoder)
    }
    override val descriptor: SerialDescriptor get() = delegate.descriptor
    override fun serialize(encoder: Encoder, value: Unit) = delegate.serialize(encoder, value)
}
