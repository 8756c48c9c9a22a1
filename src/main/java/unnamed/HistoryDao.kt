package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil

class HistoryDao(val __db: RoomDatabase) {
    val entityAdapter = EntityAdapters(3)

    /**
     * Both queries run read-only and outside a transaction. The result type depends on the
     * dispatcher block.
     */
    suspend fun queryByKey(key: String): Any? {
        val block = StringQueryDispatcher(key, 6)
        return DBUtil.performSuspending(__db, true, false, block)
    }

    suspend fun queryByNumber(number: Int): Any? {
        val block = IntQueryDispatcher(number, 7)
        return DBUtil.performSuspending(__db, true, false, block)
    }
}
