/*
 * Upserts a play-history row for the media item, stamped with the current time, and returns the
 * item. A null item writes nothing and returns null.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import android.content.Context

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem

suspend fun saveHistoryCoroutine(
    item: PlayMediaItem?,
    context: Context
): PlayMediaItem? {
    item?.let { it ->
        val collectDao = AppDatabase.getInstance(context).cacheDao()
        // Arguments are positional, so their order, including the 0L before the timestamp, must
        // match CollectBean's constructor.
        val collect = CollectBean(
            it.drama_id,
            it.chapter_id,
            it.drama_title,
            it.drama_cover,
            it.chapter_name,
            it.chapters,
            it.chapter_index,
            0L,
            System.currentTimeMillis(),
            it.min_chapter_index,
        )
        collectDao.upsertCollect(collect)
        return it
    }

    return null
}
