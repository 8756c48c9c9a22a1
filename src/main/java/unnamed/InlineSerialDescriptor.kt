/*
 * Descriptor with exactly one element, flagged inline so that formats encode it as its underlying
 * value.
 */
package unnamed

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal class InlineSerialDescriptor(
    serialName: String,
    generatedSerializer: InlineSerializer
) : PluginGeneratedSerialDescriptor(serialName, generatedSerializer, 1) {

    override val isInline = true

    /**
     * Two descriptors are equal when they match on serial name, inline flag, j content, element
     * count, and each element's serial name and kind.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is InlineSerialDescriptor
            && this.serialName == other.serialName
            && other.isInline == this.isInline
            && j.value.contentEquals(other.j.value)
            && this.elementsCount == other.elementsCount
            && (0..<this.elementsCount).all {
                this.getElementDescriptor(it).serialName == other.getElementDescriptor(it).serialName
                        && this.getElementDescriptor(it).kind == other.getElementDescriptor(it).kind
            })

    override fun hashCode(): Int = super.hashCode() * 31
}
