/*
 * Describes a serializable primitive value to kotlinx.serialization: a name and a primitive kind
 * with no child elements, annotations, inline wrapping or nullability. Every element accessor
 * throws, since the descriptor reports zero elements. Equality and hashing use only the serial
 * name and kind.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(SealedSerializationApi::class)
class PrimitiveDescriptor(
    override val serialName: String,
    override val kind: PrimitiveKind
) : SerialDescriptor {

    override val annotations: List<Annotation>
        get() = emptyList()

    override val isInline: Boolean
        get() = false

    override val isNullable: Boolean
        get() = false

    /**
     * Zero elements tells format code not to call the element accessors below, each of which
     * throws IllegalStateException through error().
     */
    override val elementsCount: Int
        get() = 0

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        error(message = "Primitive descriptor does not have elements")
    }

    override fun getElementAnnotations(index: Int): List<Annotation> {
        error(message = "Primitive descriptor does not have elements")
    }

    override fun getElementIndex(name: String): Int {
        error(message = "Primitive descriptor does not have elements")
    }

    override fun getElementName(index: Int): String {
        error(message = "Primitive descriptor does not have elements")
    }

    override fun isElementOptional(index: Int): Boolean {
        error(message = "Primitive descriptor does not have elements")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrimitiveDescriptor) return false
        return serialName == other.serialName && kind == other.kind
    }

    /**
     * Built from the same two fields equals compares, so equal descriptors always hash alike.
     */
    override fun hashCode(): Int {
        return serialName.hashCode() + 31 * kind.hashCode()
    }

    /**
     * The kind is left out of the text, so two descriptors differing only by kind print the same.
     */
    override fun toString(): String {
        return "PrimitiveDescriptor($serialName)"
    }
}
