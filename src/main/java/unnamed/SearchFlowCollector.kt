/*
 * Watches the shared keyword flow for a search screen. For each non-empty keyword, it resets the
 * search fragment to page 1 and searches.
 */
package unnamed

import com.zenvovia.happy.look.ui.search.SearchActivity
import kotlinx.coroutines.flow.collectLatest

class SearchFlowCollector(private val activity: SearchActivity) {
    suspend fun collect() {

        // collectLatest cancels handling of an older keyword when a newer one arrives. The call
        // suspends as long as the flow is active.
        AppContextHolder.keywordStore().keywordFlow.collectLatest { keyword ->

            if (!keyword.isNullOrEmpty()) {
                val searchFragment = activity.supportFragmentManager.findFragmentById(R.id.searchFragment) as? SearchFragment
                val sf: SearchFragment? = searchFragment

                // !! throws when the fragment is missing or of another type. The page count is
                // reset before searching so results begin at page 1.
                sf!!.mViewModel.pageCount = 1

                sf!!.mViewModel.doSearchByKeyword(keyword)



            }
        }
    }
}
