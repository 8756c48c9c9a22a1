/*
 * Mutable key set over a HashMapBuilder. Size, lookups, iteration, clearing and removals act
 * directly on the backing map, so changes appear in both. Adding throws
 * UnsupportedOperationException.
 */
package unnamed

class MapKeySetView(backing: HashMapBuilder) : MutableSetBase(0) {

    @JvmField
    val backingMap: HashMapBuilder = backing

    override val size: Int
        get() = backingMap.length


    override fun contains(element: Any?) = backingMap.containsKey(element)

    override fun isEmpty(): Boolean = backingMap.isEmpty()

    override fun iterator(): MutableIterator<Any?> {
        return BuilderMapIterator(backingMap, 1)
    }

    override fun clear() {
        backingMap.clear()
    }

    override fun add(element: Any?): Boolean =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<Any?>): Boolean = throw UnsupportedOperationException()

    /**
     * checkIsMutable runs before any change. A negative index from findKey means the key is
     * absent, and remove returns false.
     */
    override fun remove(element: Any?): Boolean {
        with(backingMap) {
            checkIsMutable()
            val index = findKey(element)
            if (index < 0) return false
            removeKeyAt(index)
            return true
        }
    }

    /**
     * The mutability check runs once up front, before the base implementation does the bulk work.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        backingMap.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        backingMap.checkIsMutable()
        return super.retainAll(elements)
    }
}
