package unnamed

import com.zenvovia.happy.look.ui.search.SearchActivity

/** Posted after the search list gets new rows (kind 1 suggestions, 3 the no-result picks): shows them from the top. */
class SearchRunnable(private val activity: SearchActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.mBinding.recyclerView.scrollToPosition(0)
    }
}
