/*
 * Binds each suggested name into suggest_tv as a SpannableString, colouring the first
 * case-insensitive match of mKeyword.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.teltavik.estory.free.reader.dreame.gp.us.R
import java.util.Locale

/** The book names suggested for the typed text, the typed part in colour. */
class SearchSuggestAdapter(layoutResId: Int, list: List<String>?) : BaseItemAdapter(layoutResId, list) {
    var mKeyword: String = ""

    override fun convert(holder: SimpleViewHolder, item: Any?) {
        val name = item as String
        val text = SpannableString(name)
        // Both strings are lowercased with Locale.ROOT, so the match ignores case. For example,
        // name "Dark Night" with keyword "night" gives at = 5, and the span covers characters 5 to
        // 10.
        val at = name.lowercase(Locale.ROOT).indexOf(mKeyword.lowercase(Locale.ROOT))
        if (mKeyword.isNotEmpty() && at >= 0) {
            text.setSpan(ForegroundColorSpan(Color.parseColor("#5AAEFF")), at, at + mKeyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.setText2(R.id.suggest_tv, text)
    }
}
