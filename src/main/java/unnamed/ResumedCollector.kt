package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** Runs the page collection only while the [fragment] is resumed. */
object ResumedCollector {
    suspend fun collect(fragment: ShortVideoFragment, viewModel: PageBinding) {
        // Cancels the block on pause and restarts it on each resume; returns only after
        // destruction.
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.observeOnLifecycleCoroutine()
        }
    }
}
