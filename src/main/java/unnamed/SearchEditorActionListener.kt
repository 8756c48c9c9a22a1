/*
 * Editor-action handler for the search field that reacts only to action id 6. It searches for the
 * trimmed text, or the trimmed hint when no text was typed, hides the suggestion panel and the
 * keyboard, and returns true to consume the event.
 */
package unnamed

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity

class SearchEditorActionListener(val binding: ActivitySearchBinding, val activity: ESearchActivity) : TextView.OnEditorActionListener {


    override fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Any other action returns false, so it is left to the default handling.
        if (actionId != 6) {
            return false
        }
        // Falls back to the hint text when nothing was typed
        var trim = this.binding.etSearch.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(trim)) {
            trim = this.binding.etSearch.hint.toString().trim { it <= ' ' }
        }
        binding.suggestFramelayout.setVisibility(View.GONE)
        activity.refreshSearchResult(trim)
        activity.hideKeyboard()
        return true
    }



}
