/*
 * Connects a refresh layout to BestTabFragment. A result triggers refreshData with the fragment's
 * onRememberedSet. Load-more increments pageIndex first, then launches the next fetch on the main
 * dispatcher.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListRefreshListener(
    private val viewModel: BestTabFragment,
) : LoadMoreCallback, ResultCallback {
    override fun onResult(it: RefreshLayoutApi) {
        viewModel.refreshData(this@ListRefreshListener.viewModel::onRememberedSet)
    }

    override fun onLoadMore(it: RefreshLayoutApi) {
        viewModel.pageIndex++
        val onItemSelected = OnItemSelectedCallback(viewModel, 1)
        val lifecycleScope = viewModel.lifecycleScope
        lifecycleScope.launch(Dispatchers.Main) {
            RefreshDataCoroutine(viewModel, onItemSelected)
        }
    }
}
