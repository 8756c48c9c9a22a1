/*
 * Describes an enum for kotlinx.serialization. Element descriptors are built lazily by
 * EnumElementsInitializer on first access. Equality and hashing use the serial name and the
 * element names rather than identity.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.elementNames
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

class NamedSerialDescriptor(
    name: String,
    elementsCount: Int
) : PluginGeneratedSerialDescriptor(name, null, elementsCount) {

    override val kind: SerialKind = SerialKind.ENUM

    val childDescriptors: Lazy<Array<SerialDescriptor>> =
        lazy(EnumElementsInitializer(elementsCount, name, this))

    override fun getElementDescriptor(index: Int): SerialDescriptor = childDescriptors.value[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SerialDescriptor) return false
        // Any ENUM-kind descriptor with the same serial name and element names compares equal,
        // even if it is another class.
        if (other.kind != kind) return false
        return serialName == other.serialName &&
                DescriptorNames.cachedSerialNames(this) == DescriptorNames.cachedSerialNames(other)
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        // Element hashes fold from 1, so names a and b give 31*(31*1+h(a))+h(b).
        result = 31 * result + elementNames.fold(1) { acc, next -> 31 * acc + next.hashCode() }
        return result
    }

    override fun toString(): String =
        elementNames.joinToString(", ", prefix = "$serialName(", postfix = ")")

}
