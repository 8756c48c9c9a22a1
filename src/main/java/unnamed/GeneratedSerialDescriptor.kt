/*
 * Describes a serializable class for kotlinx.serialization. It copies element names, descriptors,
 * annotations and optional flags out of a SerialDescriptorBuilder into arrays indexed by element
 * position. Lookups by name use a name-to-index map built once. Equality and hashing look only at
 * the serial name, the type parameter descriptors, and each element descriptor's serial name and
 * kind. Element names and annotations are not compared. The descriptor always reports itself as
 * neither nullable nor inline.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: DescriptorKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>,
    builder: SerialDescriptorBuilder
) : SerialDescriptor, GeneratedSerializerMarker {

    override val annotations: List<Annotation> = builder.annotations

    private val elementNamesSet = HashSet<String>(builder.elementNames)
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementDescriptors: Array<SerialDescriptor> = DescriptorArrays.toDescriptorArray(builder.elementDescriptors)
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptionality: BooleanArray = builder.elementOptionals.toBooleanArray()

    /**
     * If names repeat, associate keeps the last index for each name.
     */
    private val elementIndices: Map<String, Int> = elementNames.withIndex().associate { it.value to it.index }
    private val typeParameterDescriptors: Array<SerialDescriptor> = DescriptorArrays.toDescriptorArray(typeParameters)
    /**
     * Computed once on the first hashCode call from the same fields that equals compares, so equal
     * descriptors hash alike.
     */
    private val hashCodeDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { listOf(serialName, typeParameterDescriptors.toList(), elementDescriptors.map { it.serialName to it.kind }).hashCode() }

    override val isNullable: Boolean
        get() = false

    override val isInline: Boolean
        get() = false

    override fun getElementNameSet(): Set<String> = elementNamesSet

    override fun getElementIndex(name: String): Int {
        val index = elementIndices[name]
        return if (index != null) {
            index
        } else {
            -3
        }
    }

    /**
     * These accessors do no bounds check of their own, so an index outside the builder's element
     * range throws ArrayIndexOutOfBoundsException.
     */
    override fun isElementOptional(index: Int): Boolean = elementOptionality[index]

    override fun getElementName(index: Int): String = elementNames[index]

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedSerialDescriptor) return false
        if (serialName == other.serialName && typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) {
            if (elementsCount != other.elementsCount) {
                return false
            }
            for (i in 0 until elementsCount) {
                // Elements are matched by position, reading the other side through
                // getElementDescriptor.
                if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName || elementDescriptors[i].kind != other.getElementDescriptor(i).kind) {
                    return false
                }
            }
            return true
        } else {
            return false
        }
    }

    override fun hashCode(): Int = hashCodeDelegate.value

    override fun toString(): String {
        // Renders as serialName with the element texts inside parentheses, separated by commas;
        // the SwitchFunction transform produces each element's text.
        return (0 until elementsCount).joinToString(
            ", ",
            "$serialName(",
            ")",
            transform = SwitchFunction(this, 22)
        )
    }
}
