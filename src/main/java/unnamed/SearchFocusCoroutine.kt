/*
 * Waits 500 ms, then focuses the search input and asks the input method to show its soft keyboard.
 */
package unnamed

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.zenvovia.happy.look.ui.search.SearchActivity
import kotlinx.coroutines.delay

suspend fun focusSearch(activity: SearchActivity) {
    delay(500)
    activity.mBinding.searchInput.requestFocus()
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
        activity.mBinding.searchInput,
        1
    )
}
