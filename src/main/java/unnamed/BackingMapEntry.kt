/*
 * A map entry that views one slot, at index, of a BackingMap's parallel key and value arrays. It
 * records the map's modCount when created, and every read or write checks it first. Any use after
 * the map changes therefore throws ConcurrentModificationException, instead of reading a slot that
 * may now hold a different key. setValue also requires the map to be mutable and writes straight
 * into the map's array.
 */
package unnamed

import java.util.ConcurrentModificationException

class BackingMapEntry(val map: BackingMap, val index: Int) : MutableMap.MutableEntry<Any?, Any?> {
    /**
     * Taken once at construction and never refreshed, so this entry stays usable only until the
     * map's modCount next changes.
     */
    val expectedModCount = this.map.modCount

    override val key: Any?
        get() {
            this.checkForComodification()
            return this.map.keysArray[this.index]
        }

    override val value: Any?
        get() {
            this.checkForComodification()
            return this.map.valuesArray!![this.index]
        }

    override fun setValue(newValue: Any?): Any? {
        this.checkForComodification()
        this.map.checkIsMutable()

        // The values array is created lazily, sized like the keys array
        val values = this.map.valuesArray ?: run {
            val length = this.map.keysArray.size
            if (length < 0) {
                throw IllegalArgumentException("capacity must be non-negative.")
            }
            arrayOfNulls<Any?>(length).also { this.map.valuesArray = it }
        }

        // The previous value is returned, which is null when the values array was only just
        // created.
        val oldValue = values[this.index]
        values[this.index] = newValue
        return oldValue
    }

    override fun equals(other: Any?): Boolean {
        // Any Map.Entry with an equal key and value matches, not only a BackingMapEntry. Reading
        // this entry's key and value checks modCount, so comparing a stale entry throws.
        val entry = (other as? Map.Entry<*, *>) ?: return false
        return entry.key == this.key && entry.value == this.value
    }

    override fun hashCode(): Int {
        return (this.key?.hashCode() ?: 0) xor (this.value?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "${this.key}=${this.value}"
    }

    fun checkForComodification() {
        if (this.map.modCount != this.expectedModCount) {
            throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
        }
    }
}
