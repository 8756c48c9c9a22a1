package unnamed

import kotlinx.coroutines.CoroutineScope

/** DramaViewModel's LoadEvent: re-emits the current tag. */
class LoadCoroutine(private val viewModel: DramaViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        forwardState(viewModel)
    }
}

/** DramaViewModel's ShareEvent: passes the payload on. */
class ShareCoroutine(private val viewModel: DramaViewModel, private val event: ShareEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EmitEventAction(viewModel, event).invoke()
    }
}
