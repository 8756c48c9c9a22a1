package unnamed

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity

/**
 * Typing in the reader's search box (SearchTextWatcher's kind 0, taken out of that merged class): the
 * clear button shows with text, and the text goes to the suggestions.
 */
class ReaderSearchTextWatcher(val activity: ESearchActivity) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        val binding = activity.mBinding
        val searchInput = binding.etSearch
        if (TextUtils.isEmpty(searchInput.text.toString())) {
            binding.clearView.visibility = View.GONE
        } else {
            binding.clearView.visibility = View.VISIBLE
            activity.startLenovoSearch(searchInput.text.toString())
        }
    }

    override fun afterTextChanged(editable: Editable?) {}
}
