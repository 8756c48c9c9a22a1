/*
 * Collects the controller's progress state, cancelling the running tag action whenever a new value
 * arrives.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

class TagStateCollector(private val viewModel: PlayerController
) {
    suspend fun collectTagStates() {
        PlayerController.progressState
            .collectLatest(TagCollectAction(viewModel, null))
    }
}
