/*
 * Fetches the next batch of dramas on a background dispatcher. It then stops the load-more footer
 * and, for a non-empty result, shows the list and hands it to the adapter.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun DramaListFragment.loadMore(list: List<CollectItem>, isRefresh: Boolean) {
    val viewModel = viewModel
    val isFirst = isFirstLoad
    val newList = suspendCancellableCoroutine<List<CollectItem>?> { continuation ->
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            continuation.resume(viewModel.queryDramas(isFirst, list))
        }
    }
    // Called before the emptiness check, so the footer stops even when nothing new came back.
    binding?.refreshLayout?.finishLoadMore()
    if (!newList.isNullOrEmpty()) {
        binding?.refreshLayout?.visibility = View.VISIBLE
        binding?.emptyLayout?.visibility = View.GONE
        adapter.singleMode = isRefresh
        adapter.submitList(newList)
    }
}
