package unnamed

import android.view.View
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the Dubbed channel's page fragment.page (/v3/dubbed_list): page 1 replaces items, later
 * pages append; refresh, load-more and the loading view end first, the empty view (with its retry)
 * shows while items is empty, and callback gets items.
 */
class DubbedPageLoader(
    private val fragment: DubbedTabFragment,
    private val callback: (List<DramaInfoItem>) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val netService = (ServiceLocator.getEntryPoint(
            AppContextHolder.getContext(),
            NetServiceEntryPoint::class.java
        ) as AppComponent).netServiceProvider.get() as NetService
        val response = netService.getDubbedList(fragment.page, 10)
        fragment.binding?.refreshLayout?.finishRefresh()
        fragment.binding?.refreshLayout?.finishLoadMore()
        fragment.binding?.stub?.loadingView?.visibility = View.GONE
        val info = if (response.code == 0) response.data else null
        if (info != null) {
            if (fragment.page == 1) {
                fragment.items.clear()
            }
            fragment.items.addAll(info.list)
        }
        fragment.binding?.stub?.emptyView?.visibility =
            if (fragment.items.isEmpty()) View.VISIBLE else View.GONE
        callback(fragment.items)
    }
}
