/*
 * Implements the watch-history DAO on Room. Each method runs through performBlocking: the insert
 * runs in a transaction, and queries run read-only without one.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking

class BookshelfDao(
    private val database: RoomDatabase
) : com.zenvovia.happy.look.database.WatchedDao {

    private val converter: RoomInsertAdapter = RoomInsertAdapter(9)

    override fun saveHistory(his: WatchedBean) {
        performBlocking(database, false, true) { connection ->
            converter.insert(connection, his)
        }
    }

    /**
     * The unchecked cast relies on RoomQueryLambda producing a list of WatchedBean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun queryByDrama(dramaId: String): List<WatchedBean> =
        performBlocking(database, true, false, RoomQueryLambda(dramaId, 10)) as List<WatchedBean>

    /**
     * Returns the first row matching both ids, or null; isWatch and isUnLock are stored as
     * integers, where any nonzero value reads as true.
     */
    override fun queryByChapter(dramaId: String, chapterId: String): WatchedBean? =
        performBlocking(database, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM watched WHERE drama_id = ? AND chapter_id = ?")
            // The statement is closed in finally even when binding or reading throws.
            try {
                // Parameter indexes are 1-based and follow the two placeholders in order.
                _stmt.bindText(1, dramaId)
                _stmt.bindText(2, chapterId)
                if (_stmt.step()) WatchedBean(
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "drama_id")),
                    _stmt.getText(getColumnIndexOrThrow(_stmt, "chapter_id")),
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "isWatch")) != 0L,
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "isUnLock")) != 0L,
                    _stmt.getLong(getColumnIndexOrThrow(_stmt, "watchedTime")),
                ) else null
            } finally {
                _stmt.close()
            }
        }

    override fun getWatchStats(watchedTime: Long): WatchStats =
        performBlocking(database, true, false, RoomQueryFunction(watchedTime, 4)) as WatchStats
}
