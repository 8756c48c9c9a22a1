/*
 * A live view of backingMap's values: reads, clear and removals act directly on the map, while
 * adding throws because a value alone has no key.
 */
package unnamed

class MapValuesView<V>(val backingMap: vl1<*, V>) : u0<V>(0) {
    override val size: Int
        get() = backingMap.size

    override fun clear() = backingMap.clear()

    override fun add(element: V): Boolean = throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()

    override fun contains(element: V) = backingMap.containsValue(element)

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override fun iterator(): MutableIterator<V> = tl1(backingMap, 2)

    /**
     * Removes one entry, at the index i returns for the value; a negative index means no match and
     * leaves the map unchanged.
     */
    override fun remove(element: V): Boolean {
        backingMap.c()
        val i = backingMap.i(element)
        if (i < 0) return false
        backingMap.m(i)
        return true
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        backingMap.c()
        // The inherited bulk removal runs after backingMap.c(), as the single remove does.
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backingMap.c()
        return super.retainAll(elements)
    }
}
