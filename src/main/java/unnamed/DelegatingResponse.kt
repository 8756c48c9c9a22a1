/*
 * Response wrapper that passes status, timing, headers, protocol version and coroutine context
 * through to origin, while supplying its own call and body content.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class DelegatingResponse(
    call: RequestPipelineInterceptor,
    content: BodyContent,
    val origin: RequestCallback
) : RequestCallback() {
 /**
  * These getters read origin on every access, but call, content and coroutineContext are fixed at
  * construction.
  */
 override val status: ResponseStatus get() = origin.status
 override val requestTime: GmtDate get() = origin.requestTime
 override val responseTime: GmtDate get() = origin.responseTime
 override val headers: Headers2 get() = origin.headers
 override val version: ProtocolVersion get() = origin.version
 override val call: Call = call
 override val content: Body2 = content
 override val coroutineContext: CoroutineContext = origin.coroutineContext
}
