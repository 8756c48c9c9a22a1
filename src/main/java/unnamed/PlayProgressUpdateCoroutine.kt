/*
 * Adds second × 1000 milliseconds to the saved watch record of the player's current chapter. A
 * null context returns null, and a missing drama or record skips the write.
 */
package unnamed

import android.content.Context

import com.zenvovia.happy.look.database.AppDatabase

suspend fun playProgressUpdate(playerImpl: DetailMedia3Player, second: Long): Context? {
    val context = playerImpl.context ?: return null
    val item = playerImpl.mDrama ?: return context
    val record = AppDatabase.getInstance(context).watchedDao().queryByChapter(item.drama_id, item.chapter_id)
    record
        ?.apply { watchedTime += second * 1000 }
        ?.let { bean -> AppDatabase.getInstance(context).watchedDao().saveHistory(bean) }
    return context
}
