package unnamed

import android.view.View
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.shorts.wave.drama.ui.search.bean.SearchBean

/**
 * Fetches hot search recommendations and, when the code is 0 and data is present, shows them as
 * the trending list under a header row. It then posts a SearchRunnable to the list and logs a
 * no-result event.
 */
suspend fun loadSearchTrending(activity: SearchActivity) {
    val entryPoint = ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java)
    val recResult = (entryPoint as AppComponent).netServiceProvider.get().getHotRecommendSearch()
    recResult.data?.takeIf { recResult.code == 0 }?.let { bean ->
        val bl = bean as List<SearchBean>
        val sublist: MutableList<SearchBean> = ArrayList()
        for (ss in bl) {
            ss.headType = 0
            ss.contentAttr = 2
        }

        // The header row has headType 2 and goes first, while every fetched item gets headType 0
        // and contentAttr 2.
        val searchBean = SearchBean(headType = 2)

        sublist.add(searchBean)
        sublist.addAll(bl)

        activity.mAdapter.setData(sublist, SearchMode.TRENDING, "")
        val runnable = SearchRunnable(activity, 3)
        activity.mBinding.recyclerView.post(runnable)
        EventTracker.getInstance().logEvent("search_no_result_show")
    }
    // Code 0 with null data neither fills the list nor shows the error view.
    if (recResult.code != 0) {
        activity.mBinding.errorView.visibility = View.VISIBLE
    }
}
