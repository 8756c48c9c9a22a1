package unnamed

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

/**
 * Iterator over the entries, keys or values of a [BackingHashMap], selected by [kind].
 */
internal class MapIterator<K : Any, V>(
    private val map: BackingHashMap<K, V>,
    private val kind: Int
) : MutableIterator<Any?> {

    /**
     * The current index used by this iterator.
     */
    private var index = 0

    /**
     * The index of the last item returned by [next].
     */
    private var lastIndex = -1

    /**
     * The modCount is used to check for comodifications.
     */
    private var expectedModCount = map.modCount

    /**
     * Moving to the first occupied slot here lets hasNext be a plain bounds check.
     */
    init {
        // Skip to the first occupied slot.
        advanceToValidIndex()
    }

    /**
     * Make sure the modCount of the iterator equals the BackingHashMap's modCount.
     *
     * @throws ConcurrentModificationException If a comodification is detected.
     */
    private fun checkForComodification() {
        if (map.modCount != expectedModCount)
            throw ConcurrentModificationException()
    }

    /**
     * Advance the [index] to the next occupied slot.
     */
    private fun advanceToValidIndex() {
        // A negative hash marks an empty slot, which is never returned.
        while ((index < map.size) && (map.hashes[index] < 0)) {
            index += 1
        }
    }

    /**
     * Returns `true` if at least one element is available to be returned by a call to [next].
     */
    override fun hasNext(): Boolean {
        // This is valid only because next and init leave index on an occupied slot or at size.
        return index < map.size
    }

    /**
     * Returns the next entry, key or value of the [BackingHashMap].
     *
     * @throws NoSuchElementException If the iteration has no more elements.
     * @throws ConcurrentModificationException If a comodification is detected.
     */
    override fun next(): Any? {
        // Comodification is checked before the bounds so a changed map reports
        // ConcurrentModificationException.
        checkForComodification()
        if (index >= map.size) throw NoSuchElementException()

        // kind 0 yields the entry, 1 the key, anything else the value.
        val item = when (kind) {
            0 -> BackingMapEntry(map, index)
            1 -> map.keys[index]
            else -> map.values!![index]
        }
        lastIndex = index
        index += 1
        // Skipping empty slots now keeps hasNext accurate for the next call.
        advanceToValidIndex()
        return item
    }

    /**
     * Removes the item last returned by a call to [next] from the [map].
     *
     * @throws IllegalStateException If a call to [next] is required before this function can be called.
     */
    override fun remove() {
        checkForComodification()
        if (lastIndex == -1) throw IllegalStateException("Call next() before removing element from the iterator.")
        map.checkIsMutable()
        // Remove the item from the map and update the required state (lastIndex).
        map.removeKeyAtIndex(lastIndex)
        // Resetting makes a second remove without next fail.
        lastIndex = -1
        // The iterator's own removal changes modCount, so the expected count is taken again to
        // avoid a false comodification error.
        expectedModCount = map.modCount
    }
}
