package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R

/**
 * The book detail's unfold arrow (ClickDispatcher's kind 11, taken out of that merged class): shows
 * the whole description or folds it back to 3 lines.
 */
class IntroToggleListener(val fragment: BookDetailFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        val expanded = fragment.isIntroExpanded
        fragment.isIntroExpanded = !expanded
        if (!expanded) {
            // Int.MAX_VALUE removes the line limit; collapsing returns to 3 lines.
            fragment.bookDescView!!.maxLines = Int.MAX_VALUE
            fragment.unfoldView!!.setImageResource(R.drawable.up_arrow)
        } else {
            fragment.bookDescView!!.maxLines = 3
            fragment.unfoldView!!.setImageResource(R.drawable.down_arrow)
        }
    }
}
