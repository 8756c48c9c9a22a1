package unnamed

/** A name and value pair. name is stored with original case, value is stored separately. */
class HeaderEntry(
    val name: kotlin.String,
    val value: kotlin.String
) {
    /**
     * Name and value both compare ignoring case, so ("Accept", "JSON") equals ("accept", "json").
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (other !is HeaderEntry) return false
        return other.name.equals(name, ignoreCase = true) &&
            other.value.equals(value, ignoreCase = true)
    }

    /**
     * Lowercasing keeps hashCode consistent with the case-insensitive equals. The name hash is
     * weighted by 32 in total.
     */
    override fun hashCode(): Int {
        val nameHash = name.lowercase().hashCode()
        val valueHash = value.lowercase().hashCode()
        return valueHash + nameHash * 31 + nameHash
    }

    override fun toString(): kotlin.String = "HeaderValueParam(name=$name, value=$value, escapeValue=false)"
}
