package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

/**
 * 历史记录
 */
class HistoryRepository(val db: RoomDatabase) {
    val insertAdapter: HistoryInsertAdapter = HistoryInsertAdapter(0)

    /**
     * Blocks the calling thread until the write transaction finishes.
     */
    fun saveHistory(his: AwardRecord) {
        // 在写事务中保存记录
        performBlocking(db, false, true, DaoBlock(1, this, his))
    }
}
