/*
 * Collects unsigned longs in a growable ULongArray; build returns a copy trimmed to size.
 */
package unnamed

@OptIn(ExperimentalUnsignedTypes::class)
class LongArrayBuilder : ArrayBuilderKt() {
    var storage = ULongArray(0)

    override var size: Int = 0

    override fun build(): Any = storage.copyOf(size)

    override fun ensureCapacity(requiredCapacity: Int) {
        val old = storage
        if (old.size < requiredCapacity) {
            // Grows to at least double: 3 slots needing 4 become 6, but empty storage grows to
            // exactly the required size.
            storage = old.copyOf(requiredCapacity.coerceAtLeast(old.size * 2))
        }
    }
}
