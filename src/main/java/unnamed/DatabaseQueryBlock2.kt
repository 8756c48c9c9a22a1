/*
 * Runs one of two queries on a SQLiteConnection, chosen by queryKind when the block is invoked.
 * Both queries bind firstArg and secondArg as text parameters 1 and 2 and read at most the first
 * row. Each closes its statement in finally, so the statement is released even when binding or
 * reading throws.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

internal class DatabaseQueryBlock(
    private val firstArg: String,
    private val secondArg: String,
    private val queryKind: Int
) : (SQLiteConnection) -> Any? {
    companion object {
        const val GET_TAB_WATCH_COUNT = 0
    }

    override fun invoke(connection: SQLiteConnection): Any? {
        return when (queryKind) {
            // Any queryKind other than 0 runs the watched lookup below.
            GET_TAB_WATCH_COUNT -> {
                // The dates are bound as text and compared as strings, covering firstArg inclusive
                // up to secondArg exclusive.
                val sql = "\n        SELECT \n            SUM(watch_time) \n        FROM \n            user_behavior\n        WHERE \n            (user_behavior_date >= ? AND user_behavior_date < ?)\n    "
                val statement = connection.prepare(sql)
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    if (statement.step()) {
                        // The Long sum is narrowed to Int, so a total beyond Int range keeps only
                        // its low 32 bits.
                        statement.getLong(0).toInt()
                    } else {
                        0
                    }
                } finally {
                    statement.close()
                }
            }

            else -> {
                val sql = "SELECT * FROM watched WHERE drama_id = ? AND chapter_id = ?"
                val statement = connection.prepare(sql)
                try {
                    statement.bindText(1, firstArg)
                    statement.bindText(2, secondArg)
                    // Indexes are resolved by name before stepping, so a missing column throws
                    // even when no row matches.
                    val dramaIdIndex = getColumnIndexOrThrow(statement, "drama_id")
                    val chapterIdIndex = getColumnIndexOrThrow(statement, "chapter_id")
                    val isWatchIndex = getColumnIndexOrThrow(statement, "isWatch")
                    val isUnLockIndex = getColumnIndexOrThrow(statement, "isUnLock")
                    val watchedTimeIndex = getColumnIndexOrThrow(statement, "watchedTime")
                    // Only the first matching row is mapped and later duplicates are ignored; with
                    // no match the result is null.
                    if (statement.step()) {
                        // isWatch and isUnLock are stored as integers, and any nonzero value maps
                        // to true.
                        WatchedBean(
                            dramaId = statement.getText(dramaIdIndex),
                            chapterId = statement.getText(chapterIdIndex),
                            isWatch = statement.getLong(isWatchIndex).toInt() != 0,
                            isUnLock = statement.getLong(isUnLockIndex).toInt() != 0,
                            watchedTime = statement.getLong(watchedTimeIndex)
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
