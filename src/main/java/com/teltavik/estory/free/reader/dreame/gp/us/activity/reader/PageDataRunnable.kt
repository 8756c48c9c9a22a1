package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import java.util.Locale
import unnamed.ConfigHolder

/** After a chapter is laid out anew, the reader shows its first page. */
class PageDataRunnable(val pageView: PageView, val pages: List<ConfigHolder>) : Runnable {
    override fun run() {
        pageView.curPagePosition = 0
        pageView.readRecyclerView.scrollToPosition(0)
        pageView.curPagePositionTv.text = String.format(Locale.getDefault(), "%d", 1)
    }
}
