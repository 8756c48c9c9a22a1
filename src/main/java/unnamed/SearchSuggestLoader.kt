/*
 * Searches for the keyword and, when results arrive, logs a show event and fills the search
 * activity's adapter in suggest mode. An empty result or a nonzero response code shows the error
 * view instead. Code 0 with no data leaves the views unchanged.
 */
package unnamed

import android.view.View

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.search.SearchActivity

class SearchSuggestLoader(private val keyword: String, private val activity: SearchActivity) {
    suspend fun load() {
        val sdkFlag = DramaApplication.sdkFlag
        val response = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent).netServiceProvider.get().searchDrama(this.keyword)
        if (response.data != null && response.code == 0) {
            val beans = response.data!!
            if (beans.isNotEmpty()) {
                EventTracker.getInstance().logEventWithParams("search_suggest_show", mapOf(Pair("content", keyword)))
                activity.mBinding.errorView.visibility = View.GONE
                beans.forEach {
                    it.headType = 5
                    it.contentAttr = 5
                }
                // Only the first ten results reach the adapter. The post runs SearchRunnable later
                // on the recycler view's queue, after setData has taken effect.
                activity.mAdapter.setData(beans.take(10), SearchMode.SUGGEST, this.keyword)
                activity.mBinding.recyclerView.post(SearchRunnable(activity, 1))
            } else {
                activity.mBinding.errorView.visibility = View.VISIBLE
            }
        }
        if (response.code != 0) {
            activity.mBinding.errorView.visibility = View.VISIBLE
        }
    }
}
