/*
 * Logs the search page event tagged with the caller's name, then opens SearchActivity if an
 * activity was given; a null activity still logs.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.zenvovia.happy.look.ui.search.SearchActivity

object SearchNavigator {
    @JvmStatic
    fun openSearch(activity: FragmentActivity?, from: String) {
        EventTracker.getInstance().logEventWithValue("search_page_show", from)
        activity?.startActivity(Intent(activity, SearchActivity::class.java).apply {
            putExtra("SearchActivity", "")
        })
    }
}
