/*
 * Drives paging for HomeFragment's list from a pull-to-refresh layout. A refresh clears the item
 * and load-more adapters, resets pageNumber and requests the first page. A load-more requests the
 * next page. Both share the fragment's hasLoaded flag as a gate, which is set but never cleared
 * here.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdapterRefreshListener(@JvmField val fragment: HomeFragment) : OnRefreshListener,
  OnLoadMoreListener {

  override fun onRefresh(layout: RefreshLayout) {
    with(fragment) {
      // A refresh after the binding is gone does nothing, not even the page reset.
      if (null == binding) return
      // Drop the item and load-more adapters before paging starts over.
      with(concatAdapter) {
        adapters.forEach {
          if (it is ItemHelper || it is LoadMoreAdapter)
            removeAdapter(it)
        }
      }
      pageNumber = 0

      // The adapters and pageNumber are reset even while a load is running; only the new request
      // is skipped.
      if (!hasLoaded) {
        hasLoaded = true
        with(viewModel) {
          viewModelScope.launch(Dispatchers.Default) {
            loadFirstPage()
          }
        }
      }
    }
  }

  override fun onLoadMore(layout: RefreshLayout) {
    with(fragment) {
      // Unlike onRefresh, there is no binding check here.
      if (!hasLoaded) {
        hasLoaded = true
        with(viewModel) {
          viewModelScope.launch(Dispatchers.Default) {
            loadNextPage()
          }
        }
      }
    }
  }
}
