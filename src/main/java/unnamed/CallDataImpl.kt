/*
 * Exposes a request's method, URL, headers and attributes, copied once from HttpRequestData at
 * construction, while the coroutine context is read from the wrapped call on every access.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal class CallDataImpl(
    private val call: Call,
    data: HttpRequestData
) : ResponseData2 {

    override val method: HttpMethod = data.method
    override val url: ParsedUrl = data.url
    private val headers: HeadersData = data.headers
    private val bodyChannel: Attributes = data.attributes

    override val statusCode: ResponseStatus
        get() = headers

    override val coroutineContext: CoroutineContext
        get() = call.coroutineContext

    override fun attributes(): Attributes {
        return bodyChannel
    }
}
