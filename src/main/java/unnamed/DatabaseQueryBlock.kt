/*
 * Runs one database action chosen by kind, with offset as its only number, so an instance can be
 * passed wherever a function of one connection is expected. Kinds 0 to 2 change a setting on a
 * SupportSQLiteDatabase. Kinds 3, 4, 6 and 7, and any kind outside 0 to 7, prepare a paged SELECT
 * on a SQLiteConnection. They bind offset, step through the rows into a list or a single object,
 * and close the statement in finally. Kind 5 always throws. The connection is cast without a
 * check, so passing the wrong object for a kind fails with ClassCastException.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.database.HistoryBean
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * offset is the setting value for kinds 0 to 2 and the number of rows to skip for every query. Any
 * kind not matched below, negatives included, reaches the notify_recommend lookup.
 */
class DatabaseQueryBlock(private val offset: Int, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 2 hand the value to the given database: its version, needUpgrade, its SQL cache size
            0 -> {
                (connection as SupportSQLiteDatabase).version = offset
            }

            // Among the settings kinds, only this one gives back a real value: the Boolean from
            // needUpgrade.
            1 -> {
                (connection as SupportSQLiteDatabase).needUpgrade(offset)
            }

            2 -> {
                (connection as SupportSQLiteDatabase).setMaxSqlCacheSize(offset)
            }

            // Awards come 20 to a page, newest getMs first, and offset counts rows, so offset 40
            // returns rows 41 to 60 of that order.
            3 -> {
                val statement: SQLiteStatement =
                    (connection as SQLiteConnection).prepare("SELECT * FROM award ORDER BY getMs DESC LIMIT 20 OFFSET ?")
                try {
                    // Parameter indexes start at 1, matching the single ? after OFFSET.
                    statement.bindLong(1, offset.toLong())
                    // Column indexes are resolved by name once, before any row is read, so a
                    // missing column throws here rather than on each row.
                    val idIndex = getColumnIndexOrThrow(statement, "id")
                    val awardNameIndex = getColumnIndexOrThrow(statement, "awardName")
                    val getMsIndex = getColumnIndexOrThrow(statement, "getMs")
                    val coinIndex = getColumnIndexOrThrow(statement, "coin")
                    val typeIndex = getColumnIndexOrThrow(statement, "type")
                    val statesIndex = getColumnIndexOrThrow(statement, "states")
                    ArrayList<AwardRecord>().apply {
                        // step() returns false after the last row, so a page past the end yields
                        // an empty list, not null.
                        while (statement.step()) {
                            // Integer columns are read as 64-bit longs and narrowed with toInt().
                            // states is true for any non-zero value, for example 2 gives true and
                            // 0 gives false.
                            add(AwardRecord(
                                id = statement.getLong(idIndex).toInt(),
                                awardName = statement.getText(awardNameIndex),
                                getMs = statement.getLong(getMsIndex),
                                coin = statement.getLong(coinIndex).toInt(),
                                type = statement.getLong(typeIndex).toInt(),
                                states = statement.getLong(statesIndex).toInt() != 0
                            ))
                        }
                    }
                } finally {
                    // The finally block releases the statement even when a lookup or a read
                    // throws. Any rows gathered so far are then lost along with the exception.
                    statement.close()
                }
            }

            // Favourites come 20 to a page, most recently played first, using the same offset rule
            // as kind 3.
            4 -> {
                val statement: SQLiteStatement =
                    (connection as SQLiteConnection).prepare("SELECT * FROM collect ORDER BY last_play_time DESC LIMIT 20 OFFSET ?")
                try {
                    statement.bindLong(1, offset.toLong())
                    val dramaIdIndex = getColumnIndexOrThrow(statement, "drama_id")
                    val chapterIdIndex = getColumnIndexOrThrow(statement, "chapter_id")
                    val dramaTitleIndex = getColumnIndexOrThrow(statement, "drama_title")
                    val dramaCoverIndex = getColumnIndexOrThrow(statement, "drama_cover")
                    val chapterNameIndex = getColumnIndexOrThrow(statement, "chapter_name")
                    val chaptersIndex = getColumnIndexOrThrow(statement, "chapters")
                    val chapterIndexIndex = getColumnIndexOrThrow(statement, "chapter_index")
                    val progressIndex = getColumnIndexOrThrow(statement, "progress")
                    val lastPlayTimeIndex = getColumnIndexOrThrow(statement, "last_play_time")
                    val minChapterIndexIndex = getColumnIndexOrThrow(statement, "min_chapter_index")
                    ArrayList<CollectBean>().apply {
                        while (statement.step()) {
                            // progress and lastPlayTime stay Long, while counts and indexes are
                            // narrowed to Int.
                            add(CollectBean(
                                dramaId = statement.getText(dramaIdIndex),
                                chapterId = statement.getText(chapterIdIndex),
                                dramaTitle = statement.getText(dramaTitleIndex),
                                dramaCover = statement.getText(dramaCoverIndex),
                                chapterName = statement.getText(chapterNameIndex),
                                chapters = statement.getLong(chaptersIndex).toInt(),
                                chapterIndex = statement.getLong(chapterIndexIndex).toInt(),
                                progress = statement.getLong(progressIndex),
                                lastPlayTime = statement.getLong(lastPlayTimeIndex),
                                minChapterIndex = statement.getLong(minChapterIndexIndex).toInt(),
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }

            5 -> {
                // This cast is the only use of connection. Anything but an Int fails with
                // ClassCastException before the exception below, which reports offset as the
                // index.
                connection as Int
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $offset.")
            }

            // Gives one summary row per drama in history, ordered by that drama's latest play, 50
            // to a page.
            6 -> {
                // The LEFT JOIN lets a drama with no watched rows still appear, with a watched
                // count of 0. The two subqueries take chapter_id and chapter_index from that
                // drama's newest history row. latest_chapters is the largest chapters value across
                // its history rows.
                val statement: SQLiteStatement =
                    (connection as SQLiteConnection).prepare("\n        SELECT \n            h.drama_id,\n            COUNT(DISTINCT w.chapter_id) AS watched_chapter_count,\n            MAX(h.last_play_time) AS latest_play_time,\n            (\n                SELECT h2.chapter_id\n                FROM history h2\n                WHERE h2.drama_id = h.drama_id\n                ORDER BY h2.last_play_time DESC\n                LIMIT 1\n            ) AS latest_chapter_id,\n            (\n                SELECT h2.chapter_index\n                FROM history h2\n                WHERE h2.drama_id = h.drama_id\n                ORDER BY h2.last_play_time DESC\n                LIMIT 1\n            ) AS latest_chapter_index,\n            MAX(h.chapters) AS latest_chapters\n        FROM history h\n        LEFT JOIN watched w ON h.drama_id = w.drama_id\n        GROUP BY h.drama_id\n        ORDER BY latest_play_time DESC\n        LIMIT ? OFFSET ?\n    ")
                try {
                    // Here the page size is a bound parameter fixed at 50, so offset goes to the
                    // second ?.
                    statement.bindLong(1, 50L)
                    statement.bindLong(2, offset.toLong())
                    ArrayList<DramaChapterCountBean>().apply {
                        while (statement.step()) {
                            // Columns are read by position 0 to 5, so this depends on the order of
                            // the SELECT list rather than on column names.
                            add(DramaChapterCountBean(
                                dramaId = statement.getText(0),
                                watchedChapterCount = statement.getLong(1).toInt(),
                                latestPlayTime = statement.getLong(2),
                                latestChapterId = statement.getText(3),
                                latestChapterIndex = statement.getLong(4).toInt(),
                                latestChapters = statement.getLong(5).toInt()
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }

            7 -> {
                // The inner query finds each drama's latest last_play_time, and the join keeps the
                // history rows at that time, 10 to a page. Two rows of one drama sharing that time
                // are both kept.
                val statement: SQLiteStatement =
                    (connection as SQLiteConnection).prepare("\n        SELECT h.* FROM history h\n        INNER JOIN (\n            SELECT drama_id, MAX(last_play_time) as max_time \n            FROM history \n            GROUP BY drama_id\n        ) m ON h.drama_id = m.drama_id AND h.last_play_time = m.max_time\n        ORDER BY h.last_play_time DESC LIMIT 10 OFFSET ?\n    ")
                try {
                    statement.bindLong(1, offset.toLong())
                    val dramaIdIndex = getColumnIndexOrThrow(statement, "drama_id")
                    val chapterIdIndex = getColumnIndexOrThrow(statement, "chapter_id")
                    val dramaTitleIndex = getColumnIndexOrThrow(statement, "drama_title")
                    val dramaCoverIndex = getColumnIndexOrThrow(statement, "drama_cover")
                    val chapterNameIndex = getColumnIndexOrThrow(statement, "chapter_name")
                    val chaptersIndex = getColumnIndexOrThrow(statement, "chapters")
                    val chapterIndexIndex = getColumnIndexOrThrow(statement, "chapter_index")
                    val progressIndex = getColumnIndexOrThrow(statement, "progress")
                    val totalProgressIndex = getColumnIndexOrThrow(statement, "total_progress")
                    val lastPlayTimeIndex = getColumnIndexOrThrow(statement, "last_play_time")
                    val chapterDescIndex = getColumnIndexOrThrow(statement, "chapter_desc")
                    val previewEndTimeIndex = getColumnIndexOrThrow(statement, "preview_end_time")
                    val minChapterIndexIndex = getColumnIndexOrThrow(statement, "min_chapter_index")
                    ArrayList<HistoryBean>().apply {
                        while (statement.step()) {
                            add(HistoryBean(
                                dramaId = statement.getText(dramaIdIndex),
                                chapterId = statement.getText(chapterIdIndex),
                                dramaTitle = statement.getText(dramaTitleIndex),
                                dramaCover = statement.getText(dramaCoverIndex),
                                chapterName = statement.getText(chapterNameIndex),
                                chapters = statement.getLong(chaptersIndex).toInt(),
                                chapterIndex = statement.getLong(chapterIndexIndex).toInt(),
                                progress = statement.getLong(progressIndex),
                                totalProgress = statement.getLong(totalProgressIndex),
                                lastPlayTime = statement.getLong(lastPlayTimeIndex),
                                chapterDesc = statement.getText(chapterDescIndex),
                                previewEndTime = statement.getLong(previewEndTimeIndex),
                                minChapterIndex = statement.getLong(minChapterIndexIndex).toInt()
                            ))
                        }
                    }
                } finally {
                    statement.close()
                }
            }

            else -> {
                // No ORDER BY is given, so the row at a given offset is whichever SQLite returns
                // after skipping offset rows.
                val statement: SQLiteStatement =
                    (connection as SQLiteConnection).prepare("SELECT * FROM notify_recommend LIMIT 1 OFFSET ?")
                try {
                    statement.bindLong(1, offset.toLong())
                    val dramaIdIndex = getColumnIndexOrThrow(statement, "drama_id")
                    val chapterIdIndex = getColumnIndexOrThrow(statement, "chapter_id")
                    val dramaTitleIndex = getColumnIndexOrThrow(statement, "drama_title")
                    val chapterDescIndex = getColumnIndexOrThrow(statement, "chapter_desc")
                    val dramaCoverIndex = getColumnIndexOrThrow(statement, "drama_cover")
                    // Only one step is taken: a row becomes a NotifyRecommend, and an offset past
                    // the end gives null.
                    if (statement.step()) {
                        NotifyRecommend(
                            dramaId = statement.getText(dramaIdIndex),
                            chapterId = statement.getText(chapterIdIndex),
                            dramaTitle = statement.getText(dramaTitleIndex),
                            chapterDesc = statement.getText(chapterDescIndex),
                            dramaCover = statement.getText(dramaCoverIndex)
                        )
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
        }
    }
}
