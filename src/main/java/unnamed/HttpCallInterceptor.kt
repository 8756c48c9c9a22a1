package unnamed

internal suspend fun interceptResponse(context: PipelineStage, response: ClientResponse) {
    // Without a listener attribute the response passes on unchanged.
    val listener = response.call.request.attributes.getOrNull(ResponseObserverKeys.listener) as ResponseHandler? ?: return
    // The listener observes the content as it is read, given its content length.
    val content = ChannelUtils.observable(response.content, response.coroutineContext, ResponseUtils.contentLength(response), listener)
    val call = response.call
    val client = call.client
    // the original call is wrapped so that its response reads the observed content
    val savedCall = SavedCall(client)
    savedCall.request = SavedRequest(savedCall, call.request)
    savedCall.response = SavedResponse(savedCall, content, call.response)
    context.proceedWith(savedCall.response)
}

internal suspend fun NetworkClient.interceptCall(context: PipelineStage) {
    try {
        context.proceed()
    } catch (cause: Throwable) {
        // the failed call's response is read before the failure handlers are raised
        (context.context as ClientCall).response
        EventHandlers.raise(monitor.handlers.get(ClientEvents.receiveFailed))
        // The original cause is rethrown, so callers still see the failure after receiveFailed is
        // raised.
        throw cause
    }
}
