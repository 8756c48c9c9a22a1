/*
 * Connects pull-to-refresh and load-more gestures to BookMallFragment: refresh resets page to 1,
 * load-more advances it by one, and each then calls loadPage.
 */
package unnamed

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class PageStateListener(val bookMallFragment: BookMallFragment) : OnRefreshLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        bookMallFragment.page = 1
        bookMallFragment.loadPage()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        bookMallFragment.page++
        bookMallFragment.loadPage()
    }
}
