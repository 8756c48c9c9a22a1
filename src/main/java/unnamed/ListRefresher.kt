/*
 * Loads the drama list for a DramaListFragment and shows it or the empty layout. The query runs in
 * the view model's scope on Default, and this call suspends until the result resumes it. The
 * refresh spinner is then stopped. A non-empty list is submitted to the adapter with singleMode
 * set from isFirstLoad.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ListRefresher(
    private val holder: DramaListFragment,
    private val isFirstLoad: Boolean
) {

    suspend operator fun invoke() {
        holder.viewModel.let { viewModel ->
            val result = suspendCancellableCoroutine<List<CollectItem>?> { cont ->
                viewModel.viewModelScope.launch(Dispatchers.Default) {
                    // The tab's first page; loading runs on Default inside the view model's scope.
                    cont.resume(viewModel.queryDramas(isFirstLoad, emptyList()))
                }
            }

            holder.binding?.refreshLayout?.finishRefresh()
            // Null and empty results both show the empty layout.
            if (!result.isNullOrEmpty()) {
                holder.binding?.refreshLayout?.visibility = View.VISIBLE
                holder.binding?.emptyLayout?.visibility = View.GONE
                holder.adapter.apply {
                    // Cleared first, so every row is bound again in the tab's layout.
                    this.singleMode = isFirstLoad
                    this.submitList(null)
                    this.submitList(result)
                }
            } else {
                holder.binding?.refreshLayout?.visibility = View.GONE
                holder.binding?.emptyLayout?.visibility = View.VISIBLE
            }
        }
    }
}
