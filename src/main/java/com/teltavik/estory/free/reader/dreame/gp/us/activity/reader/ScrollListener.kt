package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

/**
 * Follows the reader's scrolling: the page at the top is the current page (its number is shown),
 * and coming to rest at the end of a chapter, on its closing page, loads the next chapter.
 */
class ScrollListener(val pageView: PageView) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val first = pageView.layoutManager!!.findFirstVisibleItemPosition()
        if (first >= 0) {
            pageView.curPagePosition = first
            pageView.curPagePositionTv.text = String.format(Locale.getDefault(), "%d", first + 1)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.canScrollVertically(1)) return
        val last = pageView.layoutManager!!.findLastVisibleItemPosition()
        val page = pageView.mCurTxtList.getOrNull(last) ?: return
        if (last == pageView.pageAdapter!!.itemCount - 1 && page.pageIndex == 0 && !pageView.pageLoader!!.loading) {
            pageView.loadNextPage()
        }
    }
}
