/*
 * Loads trending searches and shows them under three header rows. It logs a show event and sets
 * the first title as the search hint. A non-zero response code shows the error view instead.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.shorts.wave.drama.ui.search.bean.SearchBean

suspend fun searchTrending(activity: SearchActivity) {
    val service = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java)
            as AppComponent).netServiceProvider.get() as NetService
    val ret = service.getSearchTrending()
    if (ret.data != null && ret.code == 0) {
        EventTracker.getInstance().logEvent("search_trending_show")
        val v = activity.mBinding.errorView
        v.visibility = View.GONE
        // Header rows come first, in the order headType 3, 4, 1, and the trending items follow.
        val ls = ArrayList<SearchBean>()
        val c = SearchBean()
        c.headType = 3
        ls.add(c)
        val d = SearchBean()
        d.headType = 4
        ls.add(d)
        val e = SearchBean()
        e.headType = 1
        ls.add(e)
        // Each trending item is marked as a plain row, headType 0, with contentAttr 4, before it
        // is added.
        ret.data!!.forEach {
            it.headType = 0
            it.contentAttr = 4
        }
        ls.addAll(ret.data!!)
        activity.mAdapter.setData(ls, SearchMode.TRENDING, "")

        activity.mBinding.recyclerView.post {
        }
        // An empty list leaves the current search hint unchanged.
        if (ret.data!!.isNotEmpty()) {
            AppContext.appViewModel().searchHint
                .emit(ret.data!![0].title)
        }
    }
    // With code 0 and null data, neither branch runs and the screen is left as it was.
    if (ret.code != 0) {
        activity.mBinding.errorView.visibility = View.VISIBLE
    }
}
