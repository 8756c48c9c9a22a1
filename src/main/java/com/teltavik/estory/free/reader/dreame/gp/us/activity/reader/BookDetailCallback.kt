package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity
import unnamed.EntityAdapterBase

/** The book's detail for the open reader: fills in the author and cover it was opened without. */
class BookDetailCallback(val activity: SReaderActivity, owner: SReaderActivity) : EntityAdapterBase(owner, false, 0) {
    override fun onSuccess(entity: BaseEntity<*>?) {
        val detail = entity as BookDetailEntity? ?: return
        if (activity.isFinishing) return
        if (activity.mBookAuthor == null) activity.mBookAuthor = detail.author
        if (activity.mBookCover == null) activity.mBookCover = detail.cover
        activity.readChapterNavigationView.setAuthor(activity.mBookAuthor)
    }
}
