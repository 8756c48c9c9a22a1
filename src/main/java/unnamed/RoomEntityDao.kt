package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking

/**
 * The search_history_info table's DAO (AppDatabase.searchHistoryDao): the keywords the drama search
 * ran. Keeps the given database and the table's insert adapter; both are set once at construction.
 */
class RoomEntityDao(__db: RoomDatabase) {
    val db: RoomDatabase = __db
    val insertAdapter: RoomInsertAdapter = RoomInsertAdapter(7)

    /** The text is the key: a keyword searched again replaces its row with the new time. */
    fun insert(entity: SearchHistoryEntity) {
        // CallbackFunction's kind 16 is this block: a write, run inside a transaction.
        performBlocking(db, false, true) { insertAdapter.insert(it, entity) }
    }

    /** The 20 latest keywords, the latest first (QueryDispatcher's last kind holds the same statement). */
    fun queryAll(): List<SearchHistoryEntity> = performBlocking(db, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM search_history_info ORDER BY update_time DESC LIMIT 20")
        try {
            val text = getColumnIndexOrThrow(statement, "text")
            val updateTime = getColumnIndexOrThrow(statement, "update_time")
            val result = ArrayList<SearchHistoryEntity>()
            while (statement.step()) {
                result.add(SearchHistoryEntity(statement.getText(text), statement.getLong(updateTime)))
            }
            result
        } finally {
            statement.close()
        }
    }

    /** Removes every keyword (CallbackDispatcher's kind 0 holds the same statement). */
    fun clear() {
        performBlocking(db, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM search_history_info")
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
