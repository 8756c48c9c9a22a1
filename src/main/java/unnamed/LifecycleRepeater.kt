/*
 * Runs the given block each time the fragment reaches RESUMED and cancels it on leaving; suspends
 * until the fragment is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LifecycleRepeater(private val lifecycleOwner: BestTabFragment) {
    suspend fun collectWhenResumed() { lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, CollectConfigContinuation(lifecycleOwner, null)) }
}
