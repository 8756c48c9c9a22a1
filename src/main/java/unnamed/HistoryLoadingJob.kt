/*
 * Shows the pull-refresh indicator while the history view model is loaded on Dispatchers.Default.
 */
package unnamed

import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HistoryLoadingJob(
    private val loadingState: PullRefreshState,
    private val activity: DramaHistoryActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadingState.refreshing.value = true
        val vb: DramaHistoryViewModel = activity.mDramaHistoryViewModel
        // withContext suspends until HistoryLoadBlock finishes, so the indicator is cleared only
        // after loading.
        withContext(Dispatchers.Default, HistoryLoadBlock(vb))
        loadingState.refreshing.value = false
    }
}
