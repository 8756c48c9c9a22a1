package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Collection starts each time the fragment is resumed and is cancelled when it leaves that state:
 * while Recommend shows, a second tap on the Home tab (MainViewModel's actionFlow) refreshes it.
 */
suspend fun RecommendFragment.collectWhileResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeActions()
    }
}
