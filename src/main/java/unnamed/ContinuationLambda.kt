/*
 * Runs one of four suspend interceptor bodies, chosen by the integer kind fixed at construction,
 * and casts the two arguments and the stored target to the types that body needs. Kinds 0 and 1
 * pass the subject on down the pipeline. On any failure they unwrap the cancellation, report the
 * cause to the handler along with request data, and rethrow it. Kind 2 sends a request, validates
 * the response and returns the call. Every other kind runs the call's response through the
 * client's response processor before continuing.
 */
package unnamed

/**
 * Interceptor bodies of the HTTP pipelines, selected by [kind].
 */
class ContinuationLambda(
    private val kind: Int,
    private val target: Any,
) {
    @JvmName("invoke")
    suspend operator fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // A wrong argument type for the chosen kind fails here with ClassCastException. Negative
        // kinds and kinds above 2 all reach case3, which also needs p2 to be non-null.
        0 -> case0(p1 as ScopedTask, p2, target as HttpCallHandler)
        1 -> case1(p1 as ScopedTask, p2 as ResponsePayload, target as HttpCallHandler)
        2 -> case2(p1 as SendInterceptor, p2 as HttpRequestContext, target as HttpCallHandler)
        else -> case3(target as NetworkClient, p1 as ScopedTask, p2!!)
    }

    private suspend fun case0(context: ScopedTask, subject: Any?, handler: HttpCallHandler) {
        try {
            (context.contextValue as HttpRequestContext).attributes.computeIfAbsent(
                ValidatorKeys.attributeKey, DelegateLambda(handler, 6)
            )
            // The attribute is placed on the request context before the pipeline continues, so
            // later stages can read it.
            context.launchWith(subject)
        } catch (e: Throwable) {
            val cause = unwrapCancellation(e)
            HttpCallHandler.handleException(
                handler, cause, RequestSnapshot(context.contextValue as HttpRequestContext)
            )
            // The unwrapped cause is rethrown, not the original throwable, so callers see the same
            // exception the handler was given.
            throw cause
        }
    }

    private suspend fun case1(context: ScopedTask, payload: ResponsePayload, handler: HttpCallHandler) {
        try {
            context.launchWith(payload)
        } catch (e: Throwable) {
            val cause = unwrapCancellation(e)
            HttpCallHandler.handleException(handler, cause, (context.contextValue as Call).request())
            throw cause
        }
    }

    private suspend fun case2(sender: SendInterceptor, request: HttpRequestContext, handler: HttpCallHandler): Call? {
        val call = sender.send(request) as Call
        val response = call.response

        // If validation throws, the call is never returned to the sender's caller.
        HttpCallHandler.validateResponse(handler, response)

        return call
    }

    // Runs the call's response through the client's processor before passing the call on
    private suspend fun case3(client: NetworkClient, context: ScopedTask, call: Any) {
        if (call !is Call) {
            val s = "Error: HttpClientCall expected, but found $call(${call::class})."
            throw IllegalStateException(s)
        }
        val pipeline = client.responseProcessor
        val response = pipeline.execute(Unit, call.response) as CallResponse
        call.response = response
        context.launchWith(call)
    }
}
