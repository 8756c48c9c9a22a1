/*
 * Media type header that keeps type and subtype beside the value and parameter list held by
 * ParameterizedHeader; the secondary constructor builds the value as type/subtype.
 */
package unnamed

class MediaType2(
    val type: String,
    val subtype: String,
    value: String,
    extra: List<Any?>
) : ParameterizedHeader(value, extra) {

    constructor(contentType: String, contentSubtype: String, parameters: List<Any?>) :
        this(contentType, contentSubtype, "$contentType/$contentSubtype", parameters)

    /**
     * Type and subtype compare ignoring case while the parameter list must match exactly, and
     * hashCode lowercases both names so that equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MediaType2) {
            return type.equals(other.type, ignoreCase = true)
                && subtype.equals(other.subtype, ignoreCase = true)
                && (extra as List<*>) == (other.extra as List<*>)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = type.lowercase().hashCode()
        result += result * 31 + subtype.lowercase().hashCode()
        result += (extra as List<*>).hashCode() * 31
        return result
    }

    companion object {
        @JvmField
        val WILDCARD: MediaType2 = MediaType2("*", "*", emptyList<Any>())
    }
}
