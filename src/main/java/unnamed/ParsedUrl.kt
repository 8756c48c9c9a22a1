/*
 * Holds the parts of a parsed URL and computes its encoded parts lazily through
 * UrlPartInitializer, each part picked by a number, while urlString serves as its identity.
 */
package unnamed

class ParsedUrl(
    val scheme: UrlScheme,
    val host: String,
    val port: Int,
    val pathSegments: ArrayList<String>,
    parameters: QueryParameters,
    fragment: String,
    val user: String?,
    val password: String?,
    val trailingQuery: Boolean,
    val urlString: String
) {
    init {
        // A port outside 0..65535 throws IllegalArgumentException at construction.
        require(port in 0..65535 || port == 0) { "port must be between 0 and 65535, or 0 if not set" }
    }

    val encodedPath by lazy(UrlPartInitializer(this, 2))
    val encodedParameters by lazy(UrlPartInitializer(this, 4))

    init {
        // created but not kept
        lazy(UrlPartInitializer(this, 3))
    }

    val encodedFragment by lazy(UrlPartInitializer(this, 5))
    val encodedUser by lazy(UrlPartInitializer(this, 1))
    val encodedPassword by lazy(UrlPartInitializer(this, 0))
    override fun toString(): String = urlString
    /**
     * Equality and hashCode use urlString alone, so two instances with the same text compare equal
     * whatever their other fields hold.
     */
    override fun equals(other: Any?): Boolean = this === other || other is ParsedUrl && this.urlString == other.urlString
    override fun hashCode(): Int = urlString.hashCode()
}
