package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import android.view.Gravity

/** A chapter picked in the reader's chapter list: the drawer closes and that chapter loads. */
class ChapterItemClickListener(val activity: SReaderActivity) {
    fun onChapterClick(position: Int) {
        activity.mDlSlide.closeDrawer(Gravity.START)
        activity.pageView.skipToChapter(position)
    }
}
