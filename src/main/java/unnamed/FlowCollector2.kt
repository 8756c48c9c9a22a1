/*
 * Suspend block that collects PlayerController.sessionEvents with collectLatest, handing each
 * event to FlowCollectAction.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class FlowCollector2(private val host: PlayerController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PlayerController.sessionEvents.collectLatest(FlowCollectAction(host))
    }
}
