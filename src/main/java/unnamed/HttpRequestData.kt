/*
 * Holds a prepared HTTP request: URL, method, headers, body, the job it runs under and its
 * attribute map, from which plugin attributes are read.
 */
package unnamed

import kotlinx.coroutines.CompletableJob

class HttpRequestData(
        val url: ParsedUrl,
        val method: HttpMethod,
        val headers: HeadersData,
        val body: BodyContent2,
        val executionContext: CompletableJob,
        val attributes: Attributes
) {
    /**
     * Empty set when no plugin-attribute map is stored.
     */
    val keys = attributes.getOrNull(ClientAttributes.PLUGIN_ATTRIBUTES)?.keys ?: emptySet()

    fun getExtraAttribute() : Any? {
        val key = PluginKeys.EXTRA_KEY
        return attributes.getOrNull(ClientAttributes.PLUGIN_ATTRIBUTES)?.get(key)
    }

    /**
     * Headers and body are left out.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
