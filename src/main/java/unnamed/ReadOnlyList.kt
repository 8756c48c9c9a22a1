/*
 * Gives a read-only List its equality, hashing, searching and iteration using only the subclass's
 * get and size. Iterators and sub-lists are handed to FlowIterator, ReadOnlyListIterator and
 * WindowedList.
 */
package unnamed

// Read-only list whose contents come from get(index) and size
abstract class ReadOnlyList : v(), List<Any?> {

    companion object {
        private const val maxArraySize: Int = 2147483639
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is List<*>) {
            return false
        }
        // Lists of equal size are compared element by element with ==, so any List holding the
        // same elements in the same order counts as equal.
        if (this.size == other.size) {
            val otherIterator = other.iterator()
            val iterator = this.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() != otherIterator.next()) {
                    return false
                }
            }
            return true
        }
        return false
    }

    abstract override fun get(index: Int): Any?

    abstract override val size: Int

    override fun hashCode(): Int {
        var hash = 1
        for (element in this) {
            // This is the usual List hash, so equal lists hash alike, and a null counts as 0: [1,
            // 2] gives (31 + 1) * 31 + 2 = 994.
            hash = hash * 31 + (element?.hashCode() ?: 0)
        }
        return hash
    }

    override fun indexOf(element: Any?): Int {
        var index = 0
        for (item in this) {
            if (item == element) {
                return index
            }
            index++
        }
        return -1
    }

    override fun iterator(): Iterator<Any?> {
        return FlowIterator(this)
    }

    override fun lastIndexOf(element: Any?): Int {
        val iterator: ListIterator<*> = this.listIterator(this.size)

        while (iterator.hasPrevious()) {
            // The search walks back from the end. After previous() returns a match, nextIndex() is
            // that element's index: a match in the last slot of a 3-element list returns 2.
            if (iterator.previous() == element) {
                return iterator.nextIndex()
            }
        }

        return -1
    }

    override fun listIterator(): ListIterator<Any?> {
        return ReadOnlyListIterator(this, 0)
    }

    override fun listIterator(index: Int): ListIterator<Any?> {
        return ReadOnlyListIterator(this, index)
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<Any?> {
        return WindowedList<Any>(this, fromIndex, toIndex)
    }
}
