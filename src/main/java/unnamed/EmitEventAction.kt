/*
 * Wraps a ShareEvent's payload in a FlowEvent and emits it on the view model's events flow.
 */
package unnamed

class EmitEventAction(private val viewModel: unnamed.DramaViewModel, private val event: AppUtil) {
    suspend fun invoke() {
        val events = viewModel.events
        val payload = (event as unnamed.ShareEvent).payload
        val flowEvent = FlowEvent(payload)
        events.emit(flowEvent)
    }
}
