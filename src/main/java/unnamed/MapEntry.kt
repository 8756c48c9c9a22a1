package unnamed

class MapEntry(
    override val key: Any?,
    private var _value: Any?,
) : MutableMap.MutableEntry<Any?, Any?> {
    /**
     * Reads the backing field, so it reflects later setValue calls.
     */
    override val value: Any?
        get() = _value

    // Returns the value that was just stored
    override fun setValue(newValue: Any?) =
        newValue.also { _value = it }

    /**
     * Equal to any Map.Entry with equal key and value, not only another MapEntry.
     */
    override fun equals(other: Any?): Boolean =
        other is Map.Entry<*, *> && key == other.key && _value == other.value

    override fun hashCode(): Int =
        key!!.hashCode() + 527 + _value!!.hashCode()

    override fun toString(): String = "$key=$_value"
}
