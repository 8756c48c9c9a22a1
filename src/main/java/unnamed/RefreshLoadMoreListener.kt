package unnamed

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * My List's pull-to-refresh and load-more: a pull reloads the current tab from its first page, a
 * load-more appends the next page (RefreshFinishCoroutine).
 */
class RefreshLoadMoreListener(
    private val fragment: DramaListFragment,
    private val binding: DramaListBinding,
) : OnRefreshListener, OnLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadData(fragment.isFirstLoad)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        RefreshFinishCoroutine(fragment, binding)()
    }
}
