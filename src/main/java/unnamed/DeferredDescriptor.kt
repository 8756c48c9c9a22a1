/*
 * Implements SerialDescriptor by delegating to another descriptor chosen by the constructor.
 * Variant 0 holds a Lazy built from a factory and resolves it on first access, while variant 1
 * holds a descriptor directly. Every member switches on variant. Element lookups and kind go to
 * the delegate in both variants, but serialName, isNullable, isInline and annotations are answered
 * differently for each variant.
 */
package unnamed

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * Variant 0 resolves its descriptor lazily from a factory; variant 1 wraps an existing
 * descriptor and reports it under the MutableStateFlow serial name.
 */
@OptIn(SealedSerializationApi::class)
class DeferredDescriptor : SerialDescriptor {
    val delegate: Any
    val variant: Int

    /**
     * lazy runs the factory only on the first resolve and caches its result; that value must be a
     * SerialDescriptor or resolve throws ClassCastException.
     */
    constructor(function: () -> Any?) {
        variant = 0
        delegate = lazy(function)
    }

    constructor(original: SerialDescriptor) {
        variant = 1
        delegate = original
    }

    /**
     * Casts delegate to Lazy, so it is only reached from the variant 0 branches; for variant 1 the
     * delegate is a plain descriptor and the cast would not hold.
     */
    fun resolve(): SerialDescriptor = (delegate as Lazy<SerialDescriptor>).value

    override val serialName: String
        get() = when (variant) {
            0 -> resolve().serialName
            else -> "kotlinx.coroutines.flow.MutableStateFlow"
        }

    override val kind: SerialKind
        get() = when (variant) {
            0 -> resolve().kind
            else -> (delegate as SerialDescriptor).kind
        }

    override val elementsCount: Int
        get() = when (variant) {
            0 -> resolve().elementsCount
            else -> (delegate as SerialDescriptor).elementsCount
        }

    /**
     * Variant 0 answers isNullable, isInline and annotations with fixed values without resolving,
     * so reading them never runs the factory.
     */
    override val isNullable: Boolean
        get() = when (variant) {
            0 -> false
            else -> (delegate as SerialDescriptor).isNullable
        }

    override val isInline: Boolean
        get() = when (variant) {
            0 -> false
            else -> (delegate as SerialDescriptor).isInline
        }

    override fun getElementName(index: Int): String = when (variant) {
        0 -> resolve().getElementName(index)
        else -> (delegate as SerialDescriptor).getElementName(index)
    }

    override fun getElementIndex(name: String): Int = when (variant) {
        0 -> resolve().getElementIndex(name)
        else -> (delegate as SerialDescriptor).getElementIndex(name)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = when (variant) {
        0 -> resolve().getElementDescriptor(index)
        else -> (delegate as SerialDescriptor).getElementDescriptor(index)
    }

    override fun getElementAnnotations(index: Int): List<Annotation> = when (variant) {
        0 -> resolve().getElementAnnotations(index)
        else -> (delegate as SerialDescriptor).getElementAnnotations(index)
    }

    override fun isElementOptional(index: Int): Boolean = when (variant) {
        0 -> resolve().isElementOptional(index)
        else -> (delegate as SerialDescriptor).isElementOptional(index)
    }

    override val annotations: List<Annotation>
        get() = when (variant) {
            0 -> emptyList()
            else -> (delegate as SerialDescriptor).annotations
        }
}
