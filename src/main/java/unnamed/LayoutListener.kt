package unnamed

import android.view.View
import android.view.ViewTreeObserver
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.PageView

/**
 * Layout passes by kind: 0, the book detail's description, shows the unfold arrow and folds the
 * text to 3 lines when it is longer; 1, the reader's page view, hands a new page size to the page
 * loader, which lays the chapter out for it.
 */
class LayoutListener(val target: Any, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (kind == 0) {
            val fragment = target as BookDetailFragment
            val desc = fragment.bookDescView ?: return
            desc.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (desc.lineCount > 3) {
                desc.maxLines = 3
                fragment.unfoldView?.visibility = View.VISIBLE
            } else {
                fragment.unfoldView?.visibility = View.GONE
            }
            return
        }
        val pageView = target as PageView
        val w = pageView.readRecyclerView.width
        val h = pageView.readRecyclerView.height
        if (w > 0 && h > 0 && (w != pageView.startIndex || h != pageView.startOffset)) {
            pageView.startIndex = w
            pageView.startOffset = h
            pageView.pageLoader!!.setViewSize(w, h)
        }
    }
}
