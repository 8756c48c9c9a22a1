/*
 * Holds a map of tags; EMPTY is one shared instance with no entries.
 */
package unnamed

data class Tags internal constructor(
    private val tags: Map<String, Any>
) {
    companion object {
        @JvmField val EMPTY = Tags(emptyMap())
    }
}
