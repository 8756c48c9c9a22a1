/*
 * Fetches book details for the activity the first time the message queue it is added to goes idle:
 * queueIdle requests bookInfo for mBookId through BookService and passes the result to
 * BookDetailCallback.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.activity.reader

import android.os.MessageQueue
import android.text.TextUtils

import com.teltavik.estory.free.reader.dreame.gp.us.common.net.api.BookService

import unnamed.AppLogger
import unnamed.RxTransformer
import unnamed.RetrofitManager

class BookDetailIdleHandler(
    @JvmField val activity: SReaderActivity
) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        AppLogger.trace("ReadCommend")
        
        // Nothing is requested when the activity is finishing or has no book id.
        if (!activity.isFinishing && !TextUtils.isEmpty(activity.mBookId)) {
            if (RetrofitManager.instance == null) {
                synchronized(RetrofitManager::class.java) {
                    if (RetrofitManager.instance == null) {
                        RetrofitManager.instance = RetrofitManager()
                    }
                }
            }
            val manager = RetrofitManager.instance!!
            val api = manager.apiRetrofit
                .create(BookService::class.java)
            val bookInfo = api.bookInfo(activity.mBookId)
            bookInfo.compose(RxTransformer.instance()).subscribe(BookDetailCallback(activity, activity))
        }
        
        // Returning false removes the handler after this single run.
        return false
    }
}
