/*
 * Creates an HttpUriFetcher over both caches for http or https Uris, and returns null for any
 * other scheme.
 */
package unnamed

import android.net.Uri

class HttpUriFetcherFactory(
    private val primaryCache: LazyValue,
    private val fileCache: LazyValue
) : Mapper {
    
    override fun create(data: Any, options: ImageRequestOptions): Fetcher? {
        val uri = data as Uri
        return if (uri.scheme == "http" || uri.scheme == "https") HttpUriFetcher(uri.toString(), options, primaryCache, fileCache) else null
    }
}
