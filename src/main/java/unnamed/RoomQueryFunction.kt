/*
 * Runs one of five database operations on the object it is invoked with, chosen by kind. Kinds 0
 * and 1 set the maximum size and page size of a SupportSQLiteDatabase. Kind 2, kind 3 and every
 * other kind run prepared statements on an SQLiteConnection and map the rows to AwardBean, a list
 * of PlayCountResult, or WatchStats. Each prepared statement is closed in a finally block, so it
 * is released on success, on an empty result and on exceptions.
 */
package unnamed

import androidx.room.util.getColumnIndexOrThrow
import com.zenvovia.happy.look.database.AwardBean
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import java.util.ArrayList

// kind selects the query; argument is the value bound to its first parameter
public class RoomQueryFunction(public final val argument: Long, public final val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {

        return when(kind){
            // The result is whatever setMaximumSize returns.
            0->(obj as SupportSQLiteDatabase).setMaximumSize(argument)
            // Assigning pageSize has no value, so this branch returns null explicitly.
            1->{ (obj as SupportSQLiteDatabase).pageSize = argument; null }
            2-> {
                val connection = obj as SQLiteConnection
                // LIMIT 1 means only the first row whose getMs equals argument is read; any
                // further matches are ignored.
                val statementPrepare = connection.prepare("SELECT * FROM award WHERE getMs = ? LIMIT 1")
                try {
                    statementPrepare.bindLong(1, argument)
                    // Each column index is looked up by name before stepping, so a missing column
                    // throws before any row is read.
                    val columnIndexOrThrow = getColumnIndexOrThrow(statementPrepare, "id")
                    val columnIndexOrThrow2 = getColumnIndexOrThrow(statementPrepare, "awardName")
                    val columnIndexOrThrow3 = getColumnIndexOrThrow(statementPrepare, "getMs")
                    val columnIndexOrThrow4 = getColumnIndexOrThrow(statementPrepare, "coin")
                    val columnIndexOrThrow5 = getColumnIndexOrThrow(statementPrepare, "type")
                    val columnIndexOrThrow6 = getColumnIndexOrThrow(statementPrepare, "states")
                    if (statementPrepare.step()) {
                        val i = statementPrepare.getLong(columnIndexOrThrow).toInt()
                        val text = statementPrepare.getText(columnIndexOrThrow2)
                        val j = statementPrepare.getLong(columnIndexOrThrow3)
                        val i2 = statementPrepare.getLong(columnIndexOrThrow4).toInt()
                        val i3 = statementPrepare.getLong(columnIndexOrThrow5).toInt()
                        // states is stored as an integer, and any non-zero value maps to true.
                        val z = statementPrepare.getLong(columnIndexOrThrow6).toInt() != 0
                        AwardBean(i, text, j, i2, i3, z)
                    } else {
                        // A missing row throws instead of returning null, because this query must
                        // produce a non-null AwardBean.
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zenvovia.happy.look.database.AwardBean>.".toString())
                    }
                } finally {
                    statementPrepare.close()
                }
            }
            3-> {
                val connection = obj as SQLiteConnection
                // Groups history rows by drama for the UTC calendar day of the millisecond
                // timestamp bound first. Both sides are divided by 1000 for unixepoch, so an
                // argument of 86,400,000 selects rows whose play_date is 1970-01-02.
                val sql = "\n        SELECT drama_id, \n               strftime('%Y-%m-%d', last_play_time / 1000.0, 'unixepoch') AS play_date, \n               COUNT(*) AS play_count\n        FROM history\n        WHERE strftime('%Y-%m-%d', last_play_time / 1000.0, 'unixepoch') = strftime('%Y-%m-%d', ? / 1000.0, 'unixepoch')\n        GROUP BY drama_id\n        HAVING play_count > ?\n    "

                val statementPrepare = connection.prepare(sql)
                val result = ArrayList<PlayCountResult>()
                try {
                    statementPrepare.bindLong(1, argument)
                    // The threshold is fixed at 10, and HAVING uses >, so only dramas played 11 or
                    // more times that day are returned.
                    statementPrepare.bindLong(2, 10)

                    while (statementPrepare.step()) {
                        // Columns are read by position, in SELECT order: drama_id, play_date,
                        // play_count.
                        val dramaId = statementPrepare.getText(0)
                        val playDate = statementPrepare.getText(1)
                        val playCount = statementPrepare.getLong(2).toInt()

                        result.add(PlayCountResult(dramaId, playDate, playCount))
                    }
                    // An empty list is returned when no drama passes the threshold.
                    result
                } finally {
                    statementPrepare.close()
                }
            }
            else-> {
                val connection = obj as SQLiteConnection
                // In one pass this counts the watched rows whose watchedTime is at least argument,
                // and separately the rows with isUnLock = 1.
                val statementPrepare = connection.prepare(
                    "SELECT SUM(CASE WHEN watchedTime >= ? THEN 1 ELSE 0 END) AS total, SUM(CASE WHEN isUnLock = 1 THEN 1 ELSE 0 END) AS unlocked FROM watched"
                )
                try {
                    statementPrepare.bindLong(1, argument)
                    if (statementPrepare.step()) {
                        // An aggregate without GROUP BY always returns one row, even for an empty
                        // table, so the else branch is not reached in that case.
                        val total = statementPrepare.getLong(0).toInt()
                        val unlocked = statementPrepare.getLong(1).toInt()
                        WatchStats(total, unlocked)
                    } else {
                        throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.zenvovia.happy.look.database.Counts>.".toString())
                    }
                } finally {
                    statementPrepare.close()
                }

            }
        }
    }
}
