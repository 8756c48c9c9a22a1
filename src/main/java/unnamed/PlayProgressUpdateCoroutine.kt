package unnamed

import android.content.Context

import androidx.room.util.DBUtil

import com.zenvovia.happy.look.database.AppDatabase

/**
 * Returns null only when there is no context. If there is no media item or no stored record,
 * nothing is written and the context is still returned.
 */
suspend fun playProgressUpdate(playerImpl: DetailMedia3Player, second: Long): Context? {
    val context = playerImpl.context ?: return null
    val item = playerImpl.mediaItem ?: return context
    val dao = AppDatabase.getInstance(context).watchHistoryDao()
    val dramaId = item.drama_id
    val chapterId = item.chapter_id
    val record = DBUtil.performSuspending(
        dao.database,
        true,
        false,
        WatchRecordQuery(dramaId, chapterId, 1)
    ) as WatchRecord?
    record
        ?.apply { watchedTime += second * 1000 }
        ?.let { bean -> AppDatabase.getInstance(context).watchHistoryDao().update(bean) }
    return context
}
