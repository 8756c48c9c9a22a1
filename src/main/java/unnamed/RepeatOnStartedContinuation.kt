/*
 * Runs WidgetUpdater2(blockHolder).run() each time owner reaches STARTED; repeatOnLifecycle keeps
 * this block suspended until owner is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatOnStartedContinuation(private val owner: HomeTabFragment, private val blockHolder: RepeatBlockHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { WidgetUpdater2(blockHolder).run() }
    }
}
