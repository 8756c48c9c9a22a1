/*
 * One TextWatcher serves three screens, chosen by kind. Kind 0 casts target to ESearchActivity and
 * reacts in onTextChanged. Kind 1 casts it to CounterHolder and updates a character count. Any
 * other value casts it to SearchActivity and reacts in afterTextChanged. The target must match
 * kind, or the cast throws ClassCastException, and beforeTextChanged does nothing for any kind.
 */
package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.zenvovia.happy.look.ui.search.SearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity

class SearchTextWatcher(
    val target: Any,
    val kind: Int,
) : TextWatcher {

    override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val activity = target as ESearchActivity
                val binding = activity.mBinding
                if (binding != null) {
                    val searchInput = binding.etSearch
                    // Empty text hides the clear view without searching; non-empty text shows it
                    // and starts a search with the current text on every change.
                    if (TextUtils.isEmpty(searchInput.getText().toString())) {
                        binding.clearView.visibility = android.view.View.GONE
                    } else {
                        binding.clearView.visibility = android.view.View.VISIBLE
                        activity.startLenovoSearch(searchInput.getText().toString())
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
            }
            1 -> {
                val holder = target as CounterHolder
                // The text is asserted non-null, and a 42-character text shows "42/150".
                holder.counterText.setText("${editable!!.length}/150")
            }
            else -> {
                val activity = target as SearchActivity
                val searchText = activity.mBinding.searchInput.text.toString()
                if (TextUtils.isEmpty(searchText)) {
                    activity.mBinding.clearButton.visibility = android.view.View.GONE
                } else {
                    activity.mBinding.clearButton.visibility = android.view.View.VISIBLE
                }
                // The flag absorbs exactly one change: it is cleared and no query is emitted,
                // though the clear button is still updated above.
                if (activity.skipNextChange) {
                    activity.skipNextChange = false
                } else {
                    if (editable == null) {
                        return
                    }
                    // Empty text emits a TRENDING query and any other text a SUGGEST query, both
                    // built by buildQuery after the mode is set.
                    if (editable.isEmpty()) {
                        activity.searchMode = SearchMode.TRENDING
                        activity.searchFlow.tryEmit(activity.buildQuery())
                    } else {
                        activity.searchMode = SearchMode.SUGGEST
                        activity.searchFlow.tryEmit(activity.buildQuery())
                    }
                }
            }
        }
    }
}
