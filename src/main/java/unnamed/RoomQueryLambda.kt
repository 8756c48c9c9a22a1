/*
 * Packages one database operation as a function object. kind picks the statement, and key is its
 * single bound value, except that kind 0 uses key as the whole SQL text and kind 4 is a plain
 * comparison. The argument to invoke must match the kind: a SupportSQLiteDatabase, a nullable
 * DramaChapterCountBean or an SQLiteConnection, and a wrong type fails with a ClassCastException.
 * UserBehaviorDao hands an instance to Room's performBlocking, which supplies the connection. Each
 * prepared statement is closed in a finally block, and single-row reads return null when nothing
 * matches.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.database.HistoryBean
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Runs one of the DAO statements chosen by [kind], bound to [key].
 */
class RoomQueryLambda(
    val key: String,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Returns Unit for writes, a bean or null for single-row reads, a Boolean for kind 4, and an
     * ArrayList for any kind above 9 or below 0.
     */
    override fun invoke(param1: Any?): Any? {
        when (kind) {
            0 -> {
                // execSQL runs key without parameters, so key must be one complete statement; the
                // result is Unit.
                return (param1 as SupportSQLiteDatabase).execSQL(key)
            }

            1 -> {
                val connection = param1 as SQLiteConnection
                // Deletes every collect row for drama key; a statement that yields no rows
                // finishes in a single step.
                val statement = connection.prepare("delete from collect where drama_id = ?")
                try {
                    statement.bindText(1, key)
                    // For a DELETE, step returns false because no row is produced; the value is
                    // ignored.
                    statement.step()
                    return Unit
                } finally {
                    // Closing in finally frees the native statement even when bindText or step
                    // throws.
                    statement.close()
                }
            }

            2 -> {
                val connection = param1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM collect WHERE drama_id = ?  LIMIT 1")
                try {
                    statement.bindText(1, key)
                    // Column positions are looked up by name before stepping, so a table missing
                    // any of these columns throws here rather than returning a partly filled bean.
                    val indexBase = getColumnIndexOrThrow(statement, "drama_id")
                    val indexBase2 = getColumnIndexOrThrow(statement, "chapter_id")
                    val indexBase3 = getColumnIndexOrThrow(statement, "drama_title")
                    val indexBase4 = getColumnIndexOrThrow(statement, "drama_cover")
                    val indexBase5 = getColumnIndexOrThrow(statement, "chapter_name")
                    val indexBase6 = getColumnIndexOrThrow(statement, "chapters")
                    val indexBase7 = getColumnIndexOrThrow(statement, "chapter_index")
                    val indexBase8 = getColumnIndexOrThrow(statement, "progress")
                    val indexBase9 = getColumnIndexOrThrow(statement, "last_play_time")
                    val indexBase10 = getColumnIndexOrThrow(statement, "min_chapter_index")
                    // With LIMIT 1 at most one row is read; step returning false means there is no
                    // collect row for key, which gives null.
                    return if (statement.step()) {
                        // Integer columns come back as Long; toInt keeps only the low 32 bits, so
                        // a stored value above Int.MAX_VALUE wraps around.
                        CollectBean(
                            dramaId = statement.getText(indexBase),
                            chapterId = statement.getText(indexBase2),
                            dramaTitle = statement.getText(indexBase3),
                            dramaCover = statement.getText(indexBase4),
                            chapterName = statement.getText(indexBase5),
                            chapters = statement.getLong(indexBase6).toInt(),
                            chapterIndex = statement.getLong(indexBase7).toInt(),
                            progress = statement.getLong(indexBase8),
                            lastPlayTime = statement.getLong(indexBase9),
                            minChapterIndex = statement.getLong(indexBase10).toInt()
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            3 -> {
                val connection = param1 as SQLiteConnection
                // Same query and mapping as kind 2.
                val statement = connection.prepare("SELECT * FROM collect WHERE drama_id = ?  LIMIT 1")
                try {
                    statement.bindText(1, key)
                    val indexBase = getColumnIndexOrThrow(statement, "drama_id")
                    val indexBase2 = getColumnIndexOrThrow(statement, "chapter_id")
                    val indexBase3 = getColumnIndexOrThrow(statement, "drama_title")
                    val indexBase4 = getColumnIndexOrThrow(statement, "drama_cover")
                    val indexBase5 = getColumnIndexOrThrow(statement, "chapter_name")
                    val indexBase6 = getColumnIndexOrThrow(statement, "chapters")
                    val indexBase7 = getColumnIndexOrThrow(statement, "chapter_index")
                    val indexBase8 = getColumnIndexOrThrow(statement, "progress")
                    val indexBase9 = getColumnIndexOrThrow(statement, "last_play_time")
                    val indexBase10 = getColumnIndexOrThrow(statement, "min_chapter_index")
                    return if (statement.step()) {
                        CollectBean(
                            dramaId = statement.getText(indexBase),
                            chapterId = statement.getText(indexBase2),
                            dramaTitle = statement.getText(indexBase3),
                            dramaCover = statement.getText(indexBase4),
                            chapterName = statement.getText(indexBase5),
                            chapters = statement.getLong(indexBase6).toInt(),
                            chapterIndex = statement.getLong(indexBase7).toInt(),
                            progress = statement.getLong(indexBase8),
                            lastPlayTime = statement.getLong(indexBase9),
                            minChapterIndex = statement.getLong(indexBase10).toInt()
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            4 -> {
                // Kind 4 touches no database. It is a predicate that is true only when the bean is
                // non-null and its dramaId equals key, so a null argument yields false.
                return (param1 as DramaChapterCountBean?)?.dramaId == key
            }

            5 -> {
                val connection = param1 as SQLiteConnection
                // Groups the history rows of drama key with its watched rows. The LEFT JOIN
                // repeats each history row once per watched row: two history rows and watched
                // chapters a, a, b give six joined rows, yet COUNT(DISTINCT) still reports 2 and
                // the MAX columns are unchanged. With no watched rows the count is 0; with no
                // history rows there is no group and no row comes back. The two subqueries take
                // the chapter of the history row with the newest last_play_time.
                val sql = "\n" +
                    "        SELECT \n" +
                    "            h.drama_id,\n" +
                    "            COUNT(DISTINCT w.chapter_id) AS watched_chapter_count,\n" +
                    "            MAX(h.last_play_time) AS latest_play_time,\n" +
                    "            (\n" +
                    "                SELECT h2.chapter_id\n" +
                    "                FROM history h2\n" +
                    "                WHERE h2.drama_id = h.drama_id\n" +
                    "                ORDER BY h2.last_play_time DESC\n" +
                    "                LIMIT 1\n" +
                    "            ) AS latest_chapter_id,\n" +
                    "            (\n" +
                    "                SELECT h2.chapter_index\n" +
                    "                FROM history h2\n" +
                    "                WHERE h2.drama_id = h.drama_id\n" +
                    "                ORDER BY h2.last_play_time DESC\n" +
                    "                LIMIT 1\n" +
                    "            ) AS latest_chapter_index,\n" +
                    "            MAX(h.chapters) AS latest_chapters\n" +
                    "        FROM history h\n" +
                    "        LEFT JOIN watched w ON h.drama_id = w.drama_id\n" +
                    "        WHERE h.drama_id = ?\n" +
                    "        GROUP BY h.drama_id\n" +
                    "    "
                val statement = connection.prepare(sql)
                try {
                    // key fills the only placeholder, in the outer WHERE; the subqueries match on
                    // h.drama_id instead of binding key again.
                    statement.bindText(1, key)
                    // Columns are read by position in the order of the SELECT list, from 0 for
                    // drama_id to 5 for latest_chapters.
                    return if (statement.step()) {
                        DramaChapterCountBean(
                            dramaId = statement.getText(0),
                            watchedChapterCount = statement.getLong(1).toInt(),
                            latestPlayTime = statement.getLong(2),
                            latestChapterId = statement.getText(3),
                            latestChapterIndex = statement.getLong(4).toInt(),
                            latestChapters = statement.getLong(5).toInt()
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            6 -> {
                val connection = param1 as SQLiteConnection
                // Picks the history row holding the newest last_play_time for drama key; if
                // several rows share that time, LIMIT 1 keeps one of them in no defined order.
                val sql = "\n" +
                    "    SELECT * FROM history \n" +
                    "    WHERE drama_id = ? \n" +
                    "    AND last_play_time = (\n" +
                    "        SELECT MAX(last_play_time) \n" +
                    "        FROM history \n" +
                    "        WHERE drama_id = ?\n" +
                    "    )\n" +
                    "    LIMIT 1\n"
                val statement = connection.prepare(sql)
                try {
                    statement.bindText(1, key)
                    // The subquery has its own placeholder, so key is bound at both index 1 and
                    // index 2.
                    statement.bindText(2, key)
                    val indexBase = getColumnIndexOrThrow(statement, "drama_id")
                    val indexBase2 = getColumnIndexOrThrow(statement, "chapter_id")
                    val indexBase3 = getColumnIndexOrThrow(statement, "drama_title")
                    val indexBase4 = getColumnIndexOrThrow(statement, "drama_cover")
                    val indexBase5 = getColumnIndexOrThrow(statement, "chapter_name")
                    val indexBase6 = getColumnIndexOrThrow(statement, "chapters")
                    val indexBase7 = getColumnIndexOrThrow(statement, "chapter_index")
                    val indexBase8 = getColumnIndexOrThrow(statement, "progress")
                    // Unlike the collect reads, HistoryBean also needs total_progress,
                    // chapter_desc and preview_end_time.
                    val indexBase9 = getColumnIndexOrThrow(statement, "total_progress")
                    val indexBase10 = getColumnIndexOrThrow(statement, "last_play_time")
                    val indexBase11 = getColumnIndexOrThrow(statement, "chapter_desc")
                    val indexBase12 = getColumnIndexOrThrow(statement, "preview_end_time")
                    val indexBase13 = getColumnIndexOrThrow(statement, "min_chapter_index")
                    return if (statement.step()) {
                        HistoryBean(
                            dramaId = statement.getText(indexBase),
                            chapterId = statement.getText(indexBase2),
                            dramaTitle = statement.getText(indexBase3),
                            dramaCover = statement.getText(indexBase4),
                            chapterName = statement.getText(indexBase5),
                            chapters = statement.getLong(indexBase6).toInt(),
                            chapterIndex = statement.getLong(indexBase7).toInt(),
                            progress = statement.getLong(indexBase8),
                            totalProgress = statement.getLong(indexBase9),
                            lastPlayTime = statement.getLong(indexBase10),
                            chapterDesc = statement.getText(indexBase11),
                            previewEndTime = statement.getLong(indexBase12),
                            minChapterIndex = statement.getLong(indexBase13).toInt()
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            7 -> {
                val connection = param1 as SQLiteConnection
                // Removes every new_recommend_drama row whose recommend_drama_date compares below
                // key. key is bound as text, so the order comes from SQLite's comparison of the
                // stored values; no date parsing happens here.
                val statement = connection.prepare("delete from new_recommend_drama where recommend_drama_date < ?")
                try {
                    statement.bindText(1, key)
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }

            8 -> {
                val connection = param1 as SQLiteConnection
                // Same pattern as kind 7, pruning user_behavior rows whose date compares below
                // key.
                val statement = connection.prepare("delete from user_behavior where user_behavior_date < ?")
                try {
                    statement.bindText(1, key)
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }

            9 -> {
                val connection = param1 as SQLiteConnection
                // The query has no LIMIT, but only the first step is used, so any further rows for
                // the same date are ignored.
                val statement = connection.prepare("SELECT * FROM user_behavior WHERE user_behavior_date = ?")
                try {
                    statement.bindText(1, key)
                    val indexBase = getColumnIndexOrThrow(statement, "user_behavior_date")
                    val indexBase2 = getColumnIndexOrThrow(statement, "app_enter_time")
                    val indexBase3 = getColumnIndexOrThrow(statement, "watch_time")
                    return if (statement.step()) {
                        // app_enter_time fills count and watch_time fills watchTime, each narrowed
                        // from Long to Int.
                        UserBehaviorEntity(
                            date = statement.getText(indexBase),
                            count = statement.getLong(indexBase2).toInt(),
                            watchTime = statement.getLong(indexBase3).toInt()
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            else -> {
                val connection = param1 as SQLiteConnection
                // Reached for every kind outside 0 to 9; returns all watched rows for drama key,
                // or an empty list when there are none.
                val statement = connection.prepare("SELECT * FROM watched WHERE drama_id = ?")
                // The try is an expression: its value, the list, is returned after finally has
                // closed the statement.
                return try {
                    statement.bindText(1, key)
                    val indexBase = getColumnIndexOrThrow(statement, "drama_id")
                    val indexBase2 = getColumnIndexOrThrow(statement, "chapter_id")
                    val indexBase3 = getColumnIndexOrThrow(statement, "isWatch")
                    val indexBase4 = getColumnIndexOrThrow(statement, "isUnLock")
                    val indexBase5 = getColumnIndexOrThrow(statement, "watchedTime")
                    val list = ArrayList<WatchedBean>()
                    while (statement.step()) {
                        // isWatch and isUnLock are stored as integers, and any nonzero value maps
                        // to true.
                        list.add(
                            WatchedBean(
                                drama_id = statement.getText(indexBase),
                                chapter_id = statement.getText(indexBase2),
                                isWatch = statement.getLong(indexBase3).toInt() != 0,
                                isUnLock = statement.getLong(indexBase4).toInt() != 0,
                                watchedTime = statement.getLong(indexBase5)
                            )
                        )
                    }
                    list
                } finally {
                    statement.close()
                }
            }
        }
    }
}
