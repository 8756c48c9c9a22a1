/*
 * Binds entities for ten tables to insert statements; tableId chooses both the SQL and how the
 * entity is bound, so the two methods must stay in step. Every statement is INSERT OR REPLACE, so
 * a row that clashes on a key or unique constraint replaces the old row instead of failing. Any
 * tableId outside 0..8 falls through to the watched table.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.database.LockBean
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

class RoomInsertAdapter(private val tableId: Int): EntityInsertAdapter<Any>() {
    /**
     * The column lists here fix the bind positions used below, so adding a column means changing
     * both the query and the matching branch in bind.
     */
    override fun createQuery(): String = when(tableId) {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an id of 0 reaches the table as NULL
        // rather than 0.
        0 -> "INSERT OR REPLACE INTO `award` (`id`,`awardName`,`getMs`,`coin`,`type`,`states`) VALUES (nullif(?, 0),?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `drama_preload_cache` (`drama_id`,`last_cache_time`) VALUES (?,?)"
        2 -> "INSERT OR REPLACE INTO `collect` (`drama_id`,`chapter_id`,`drama_title`,`drama_cover`,`chapter_name`,`chapters`,`chapter_index`,`progress`,`last_play_time`,`min_chapter_index`) VALUES (?,?,?,?,?,?,?,?,?,?)"
        3 -> "INSERT OR REPLACE INTO `history` (`drama_id`,`chapter_id`,`drama_title`,`drama_cover`,`chapter_name`,`chapters`,`chapter_index`,`progress`,`total_progress`,`last_play_time`,`chapter_desc`,`preview_end_time`,`min_chapter_index`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"
        4 -> "INSERT OR REPLACE INTO `lock` (`drama_id`,`chapter_id`,`isLock`) VALUES (?,?,?)"
        5 -> "INSERT OR REPLACE INTO `new_recommend_drama` (`recommend_drama_date`,`drama_id`) VALUES (?,?)"
        6 -> "INSERT OR REPLACE INTO `notify_recommend` (`drama_id`,`chapter_id`,`drama_title`,`chapter_desc`,`drama_cover`) VALUES (?,?,?,?,?)"
        7 -> "INSERT OR REPLACE INTO `search_history_info` (`text`,`update_time`) VALUES (?,?)"
        8 -> "INSERT OR REPLACE INTO `user_behavior` (`user_behavior_date`,`app_enter_time`,`watch_time`) VALUES (?,?,?)"
        else -> "INSERT OR REPLACE INTO `watched` (`drama_id`,`chapter_id`,`isWatch`,`isUnLock`,`watchedTime`) VALUES (?,?,?,?,?)"
    }

    /**
     * Placeholders are numbered from 1, in the column order of createQuery. The entity is cast to
     * the class for tableId, so an entity of the wrong type throws ClassCastException before
     * anything is bound.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) = when(tableId) {
        0 -> {
            entity as AwardRecord
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.awardName)
            statement.bindLong(3, entity.getMs)
            statement.bindLong(4, entity.coin.toLong())
            statement.bindLong(5, entity.type.toLong())
            // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the
            // lock and watched branches do the same.
            statement.bindLong(6, if(entity.states) 1L else 0L)
        }
        1 -> {
            entity as DramaPreloadCache
            statement.bindText(1, entity.dramaId)
            statement.bindLong(2, entity.lastCacheTime)
        }
        2 -> {
            entity as CollectBean
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindText(3, entity.dramaTitle)
            statement.bindText(4, entity.dramaCover)
            statement.bindText(5, entity.chapterName)
            statement.bindLong(6, entity.chapters.toLong())
            statement.bindLong(7, entity.chapterIndex.toLong())
            statement.bindLong(8, entity.progress)
            statement.bindLong(9, entity.lastPlayTime)
            statement.bindLong(10, entity.minChapterIndex.toLong())
        }
        3 -> {
            // History binds three columns that collect lacks (total_progress, chapter_desc and
            // preview_end_time), so its positions shift from 9 onward: last_play_time is 10 here
            // but 9 in collect.
            entity as HistoryBean
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindText(3, entity.dramaTitle)
            statement.bindText(4, entity.dramaCover)
            statement.bindText(5, entity.chapterName)
            statement.bindLong(6, entity.chapters.toLong())
            statement.bindLong(7, entity.chapterIndex.toLong())
            statement.bindLong(8, entity.progress)
            statement.bindLong(9, entity.totalProgress)
            statement.bindLong(10, entity.lastPlayTime)
            statement.bindText(11, entity.chapterDesc)
            statement.bindLong(12, entity.previewEndTime)
            statement.bindLong(13, entity.minChapterIndex.toLong())
        }
        4 -> {
            entity as LockBean
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindLong(3, if(entity.isLock) 1L else 0L)
        }
        5 -> {
            entity as RecommendDramaBean
            statement.bindText(1, entity.recommendDate)
            statement.bindText(2, entity.dramaId)
        }
        6 -> {
            entity as NotifyRecommend
            statement.bindText(1, entity.dramaId)
            statement.bindText(2, entity.chapterId)
            statement.bindText(3, entity.dramaTitle)
            statement.bindText(4, entity.chapterDesc)
            statement.bindText(5, entity.dramaCover)
        }
        7 -> {
            entity as SearchHistoryEntity
            statement.bindText(1, entity.text)
            statement.bindLong(2, entity.updateTime)
        }
        8 -> {
            entity as UserBehaviorEntity
            // The date binds as text, while count and watch time are widened from Int to Long.
            statement.bindText(1, entity.date)
            statement.bindLong(2, entity.count.toLong())
            statement.bindLong(3, entity.watchTime.toLong())
        }
        else -> {
            entity as WatchedBean
            statement.bindText(1, entity.drama_id)
            statement.bindText(2, entity.chapter_id)
            // Each flag becomes 1 or 0, and the literals take the Long type that bindLong expects.
            statement.bindLong(3, if(entity.isWatch) 1 else 0)
            statement.bindLong(4, if(entity.isUnLock) 1 else 0)
            statement.bindLong(5, entity.watchedTime)
        }
    }
}
