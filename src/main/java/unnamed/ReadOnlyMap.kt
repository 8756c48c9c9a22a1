/*
 * Gives read-only Map behaviour on top of one abstract entries set that subclasses supply.
 * Lookups, containsKey, containsValue and size all scan or measure entries, so each costs a pass
 * over them. The keys and values views are created on first use and cached in volatile fields.
 */
package unnamed

public abstract class ReadOnlyMap : Map<Any?, Any?>, IterableMarker {

    @Volatile
    private var _keys: Set<Any?>? = null

    @Volatile
    private var _values: Collection<Any?>? = null

    abstract override val entries: Set<Map.Entry<Any?, Any?>>

    /**
     * Linear scan that matches keys with ==, so a null key finds an entry whose key is null.
     */
    fun findEntry(o: Any?): Map.Entry<Any?, Any?>? =
        entries.firstOrNull { it.key == o }

    /**
     * Used by equals to test each of the other map's entries against this map.
     */
    internal fun containsEntry(entry: Map.Entry<*, *>?): Boolean {
        if (entry == null) return false
        val key = entry.key
        val value = entry.value
        val ourValue = get(key)
        if (value != ourValue) {
            return false
        }
        // value match, so return true if values are non-null or the key exists in the map with null value
        return ourValue != null || containsKey(key)
    }

    override fun containsKey(key: Any?): Boolean = findEntry(key) != null

    override fun containsValue(value: Any?) = entries.any { it.value == value }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        // Once the sizes are equal, equality rests on every entry of other being matched here.
        if (size != other.size) return false
        @Suppress("USELESS_CAST")
        return (other as Map<*, *>).entries.all { containsEntry(it) }
    }

    override fun get(key: Any?): Any? = findEntry(key)?.value

    override val keys: Set<Any?>
        get() {
            // Two threads reading at once may each build a view; the last write is kept, and
            // neither caller gets null.
            if (_keys == null) {
                _keys = KeysView(this)
            }
            return _keys!!
        }

    override val size: Int get() = entries.size

    override val values: Collection<Any?>
        get() {
            if (_values == null) {
                _values = MatchResultCallback(this, 0)
            }
            return _values!!
        }

    override fun hashCode(): Int = entries.hashCode()

    override fun isEmpty(): Boolean = this.size == 0

    override fun toString(): String {
        return entries.joinToString(", ", "{", "}", transform = SwitchFunction(this, 2))
    }


    companion object {
    }
}
