/*
 * Refresh reloads ShortVideoFragment from page 0. Load-more advances fragment.page by one and
 * requests the page after the new value.
 */
package unnamed

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * [PageBinding]刷新加载更多监听器
 */
class TabRefreshListener(
    val fragment: ShortVideoFragment,
    val binding: PageBinding
) : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        ShortVideoFragment.loadData(fragment, 0, PhotoCollectUpdater(binding, fragment, 3), 2)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val page = fragment.page
        fragment.page = page + 1
        // With page 1 before the call, fragment.page becomes 2 and loadData receives 3.
        ShortVideoFragment.loadData(fragment, page + 2, PhotoCollectUpdater(binding, fragment, 4), 1)
    }
}
