/*
 * Chains one send step: the interceptor lambda runs with nextSender as its receiver.
 */
package unnamed

class InterceptingSender(
    val interceptor: suspend SendInterceptor.(HttpRequestBuilder) -> HttpClientCall,
    val nextSender: SendInterceptor
) : SendInterceptor {
    override suspend fun send(request: HttpRequestBuilder): HttpClientCall {
        return interceptor.invoke(nextSender, request)
    }
}
