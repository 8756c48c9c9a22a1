/*
 * Implements a mutable String-keyed map by wrapping every key in a CaseKey and delegating to an
 * insertion-ordered LinkedHashMap, so key matching follows CaseKey's equality. The keys and
 * entries views go through MappedSet with unwrap and wrap function pairs, while values exposes the
 * backing map's own view directly.
 */
package unnamed

class CaseInsensitiveMap : MutableMap<String, Any> {

    internal val map = LinkedHashMap<CaseKey, Any>()

    override fun clear() {
        map.clear()
    }

    override fun containsKey(key: String): Boolean {
        return map.containsKey(CaseKey(key))
    }

    override fun containsValue(value: Any): Boolean {
        return map.containsValue(value)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other !is CaseInsensitiveMap) {
            return false
        }
        // Only another CaseInsensitiveMap can be equal; a plain Map holding the same pairs is not.
        return other.map == map
    }

    override fun get(key: String): Any? {
        return map[key.toCaseKey()]
    }

    override fun hashCode(): Int {
        return map.hashCode()
    }

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    override val keys: MutableSet<String>
        get() = MappedSet(map.keys, MapFunctions::unwrapKey, MapFunctions::wrapKey)

    override fun put(key: String, value: Any): Any? {
        // If an equal CaseKey is already stored, LinkedHashMap replaces the value but keeps the
        // earlier key object and its position.
        return map.put(key.toCaseKey(), value)
    }

    override fun putAll(from: Map<out String, Any>) {
        for ((key, value) in from) {
            map[key.toCaseKey()] = value
        }
    }

    override fun remove(key: String): Any? {
        return map.remove(key.toCaseKey())
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = MappedSet(map.entries, MapFunctions::unwrapEntry, MapFunctions::wrapEntry)

    override val size: Int
        get() {
            return map.size
        }

    override val values: MutableCollection<Any>
        get() {
            return map.values
        }
}
