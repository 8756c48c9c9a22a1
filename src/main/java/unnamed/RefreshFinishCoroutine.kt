/*
 * Starts loading more items in the fragment's lifecycle scope from the current list and first-load
 * flag. It then ends the layout's load-more and refresh indicators.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RefreshFinishCoroutine(
    private val owner: DramaListFragment,
    private val binding: DramaListBinding
) {
     operator fun invoke() {
        val first = owner.isFirstLoad
        val items = owner.adapter.currentList
        val scope = owner.lifecycleScope
        // launch returns at once, so the indicators finish without waiting for loadMore.
        scope.launch { owner.loadMore(items, first) }

        // 完成刷新状态
        binding.refreshLayout.finishLoadMore(200)
        binding.refreshLayout.finishRefresh(0)
    }
}
