/*
 * An immutable Map.Entry whose equality and hash depend on both key and value.
 */
package unnamed

class KeyValuePair<K, V>(override val key: K, override val value: V) : Map.Entry<K, V> {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only another KeyValuePair can be equal; other Map.Entry types are rejected.
        if (other !is KeyValuePair<*, *>) {
            return false
        }
        if (key != other.key) {
            return false
        }
        if (value != other.value) {
            return false
        }
        return true
    }

    /**
     * Null parts count as 0; key hash 1 and value hash 2 give 1*31+2 = 33.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
