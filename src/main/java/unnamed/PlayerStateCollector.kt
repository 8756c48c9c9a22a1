package unnamed

import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Pauses the Shorts player whenever a page other than Home and Shorts is resumed (BaseFragment
 * posts otherPageResumed on every resume).
 */
class PlayerStateCollector(private val fragment: ShortVideoFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppContext.getInstance().otherPageResumed.asFlow().collect { otherPage ->
            if (otherPage) fragment.player?.pause()
        }
    }
}
