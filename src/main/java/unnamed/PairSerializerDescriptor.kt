/*
 * Builds a two-element serial descriptor from two serializers. The elements are named key and
 * value when kind is 0, and first and second for any other kind.
 */
package unnamed

import kotlinx.serialization.KSerializer

class PairSerializerDescriptor(
    val firstSerializer: KSerializer<*>,
    val secondSerializer: KSerializer<*>,
    val kind: Int
) :
    (SerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: SerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                builder.addElement("key", firstSerializer.descriptor)
                builder.addElement("value", secondSerializer.descriptor)
            }
            else -> {
                builder.addElement("first", firstSerializer.descriptor)
                builder.addElement("second", secondSerializer.descriptor)
            }
        }
    }
}
