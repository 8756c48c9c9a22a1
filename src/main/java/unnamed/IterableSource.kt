/*
 * Gives an iterator over an array, a primitive array, a delimited range sequence or a serial
 * descriptor, chosen by kind, so each can be used as an Iterable.
 */
package unnamed

class IterableSource(val source: Any?, val kind: Int) :
    Iterable<Any?>, IterableMarker {
    override fun iterator(): Iterator<Any?> =
        when (kind) {
            0 -> (source as Array<*>).iterator()
            1 -> (source as IntArray).iterator()
            2 -> (source as LongArray).iterator()
            3 -> (source as FloatArray).iterator()
            4 -> (source as DoubleArray).iterator()
            // Kind 5 wraps the array iterator of a BannerLazyInitializer target in
            // IndexedValueIterator. The secondary constructor fixes this kind, so its target must
            // be an array.
            5 -> IndexedValueIterator(((source as BannerLazyInitializer).target as Array<*>).iterator())
            6 -> DelimitedRangeIterator(source as DelimitedRangeSequence)
            else -> NamedSerialDescriptorIterator(source as NamedSerialDescriptor)
        }

    constructor(iteratorFactory: BannerLazyInitializer) : this(iteratorFactory, 5)
}
