/*
 * One listener class serves the reader's menu buttons, choosing its action from the kind given at
 * construction.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import android.view.Gravity
import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean
import unnamed.Logger3
import unnamed.SaveCallback
import unnamed.ShelfBookAdder

/**
 * The reader's menu buttons by kind: 0 adds the book to the shelf, 1 reports the chapter, 2 opens
 * the book's detail, 3 goes back, 4 opens the chapter list.
 */
class ReaderClickListener(val activity: SReaderActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The shelf row is built from the reader's current book fields, with the chapter
                // being read, so the shelf entry records where the reader is.
                val bean = BookShelfDbBean()
                bean._id = activity.mBookId
                bean.name = activity.mBookName
                bean.author = activity.mBookAuthor
                bean.cover = activity.mBookCover
                bean.chapter_index = activity.currentChapterIndex
                ShelfBookAdder(activity).addToShelf(bean, "reader", object : SaveCallback {
                    override fun onSaved() {
                        activity.updateAddLibZone()
                        Logger3.show("Added to library")
                    }

                    override fun onFailed() {
                        Logger3.show("Bad network, please try again")
                    }
                })
            }
            1 -> Logger3.show("Thanks for your report")
            // The detail page opens with "reader" as its source.
            2 -> ESBookDetailActivity.gotoActivity(activity, activity.mBookId, activity.mBookName, "reader")
            3 -> activity.exitReader()
            else -> {
                // Any kind above 3, not only 4, lands here; the menu is hidden before the chapter
                // drawer opens.
                activity.hideMenu()
                activity.mDlSlide.openDrawer(Gravity.START)
            }
        }
    }
}
