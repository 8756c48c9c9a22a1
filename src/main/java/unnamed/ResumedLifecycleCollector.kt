package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Runs FlowCollectCoroutine each time the fragment reaches RESUMED and cancels it when the
 * fragment drops below that state.
 */
suspend fun collectWhenResumed(fragment: DubbedTabFragment) {
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, FlowCollectCoroutine(fragment))
}
