package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pulling down at a chapter's top loads the chapter before it (none before the first). */
class RefreshListener(val pageView: PageView) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        pageView.skipToChapter(pageView.pageLoader!!.chapterIndex - 1)
    }
}
