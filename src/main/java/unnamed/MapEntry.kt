/*
 * Map entry with a replaceable value; equality and hash follow the Map.Entry rules, so it matches
 * any entry with equal key and value.
 */
package unnamed

class MapEntry(
    override val key: Any?,
    private var _value: Any?,
) : MutableMap.MutableEntry<Any?, Any?> {
    override val value: Any?
        get() = _value

    // Returns the value held before this call
    override fun setValue(newValue: Any?) =
        _value.also { _value = newValue }

    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && key == other.key && _value == other.value

    /**
     * A null key or value counts as 0 here.
     */
    override fun hashCode(): Int =
        (key?.hashCode() ?: 0) xor (_value?.hashCode() ?: 0)

    override fun toString(): String = "$key=$_value"
}
