package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun DramaListFragment.loadMore(list: ArrayList<Any>, isRefresh: Boolean) {
    val viewModel = viewModel.value
    val isFirst = isFirstLoad
    // The query runs on Dispatchers.Default in the view model's scope. Cancelling this caller does
    // not stop that query.
    val newList = suspendCancellableCoroutine<List<Any>?> { continuation ->
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            continuation.resume(viewModel.queryDramas(isFirst, list))
        }
    }
    // Load-more is finished even when the query returns null or nothing.
    mBinding?.refreshLayout?.finishLoadMore()
    // A null or empty result leaves the current list and the visible views unchanged.
    if (!newList.isNullOrEmpty()) {
        mBinding?.refreshLayout?.visibility = View.VISIBLE
        mBinding?.emptyView?.visibility = View.GONE
        mBinding?.loadingView?.visibility = View.GONE
        adapter.singleMode = isRefresh
        // The result replaces the adapter's items rather than appending to them.
        adapter.items.clear()
        adapter.items.addAll(newList)
        adapter.notifyDataSetChanged()
    }
}
