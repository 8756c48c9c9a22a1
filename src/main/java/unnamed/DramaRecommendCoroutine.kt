/*
 * Loads a book's recommendation list through NetService and updates the fragment's loading and
 * empty views. It then hands the list to the callback. The service is looked up from the entry
 * point on every call. The loading view is hidden before the result is inspected. A nonzero result
 * code sends null to the callback.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.net.entity.RecommendListResponse

internal suspend fun fetchData(
    fragment: ShortVideoFragment,
    bookId: Int,
    callback: (List<DramaInfoItem>?) -> Unit
) {
    val service = (ServiceLocator.getEntryPoint(
        AppContextHolder.getContext(),
        NetServiceEntryPoint::class.java
    ) as AppComponent).netServiceProvider.get() as NetService
    val result = service.getRecommendList(bookId, "continue")
    fragment.binding?.stub?.loadingView?.visibility = View.GONE
    val curlist = fragment.items
    result.data?.takeIf { result.code == 0 }?.let {
        val list = it as RecommendListResponse
        // The empty view shows only when the fetched list and the fragment's current items are
        // both empty.
        if (list.list?.isEmpty() == true && curlist.isEmpty()) {
            fragment.binding?.stub?.emptyView?.visibility = View.VISIBLE
        } else {
            fragment.binding?.stub?.emptyView?.visibility = View.GONE
        }
        callback(list.list)
    }

    if (result.code != 0) {
        if (curlist.isEmpty()) {
            fragment.binding?.stub?.emptyView?.visibility = View.VISIBLE
        } else {
            fragment.binding?.stub?.emptyView?.visibility = View.GONE
        }
        callback(null)
    }
}
