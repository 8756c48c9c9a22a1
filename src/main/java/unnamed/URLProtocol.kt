/*
 * Describes a URL scheme and its default port, rejecting any name that contains upper-case
 * characters; byName maps five lowercase schemes to their instances.
 */
package unnamed

public data class URLProtocol(public val name: String, public val defaultPort: Int) {
    init {
        require(name.all { it.lowercaseChar() == it }) { "All characters should be lower case" }
    }

    public companion object {
        public val HTTP: URLProtocol = URLProtocol("http", 80)

        public val byName: Map<String, URLProtocol> = listOf(
            HTTP,
            URLProtocol("https", 443),
            URLProtocol("ws", 80),
            URLProtocol("wss", 443),
            URLProtocol("socks", 1080)
        ).associateBy { it.name }
    }
}
