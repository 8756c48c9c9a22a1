/*
 * Reads and writes AwardRecord rows through Room. saveHistory inserts one inside a blocking write
 * transaction, and the two suspend queries run read-only outside a transaction.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending

/**
 * 历史记录
 */
class HistoryRepository(override val db: RoomDatabase) : com.zenvovia.happy.look.database.AwardDao {
    val insertAdapter: RoomInsertAdapter = RoomInsertAdapter(0)

    /**
     * Blocks the calling thread until the write transaction finishes.
     */
    override fun saveHistory(his: AwardRecord) {
        // 在写事务中保存记录
        performBlocking(db, false, true) { insertAdapter.insert(it, his) }
    }

    /**
     * The result is cast unchecked to List<AwardRecord>, so the query block must return that type.
     */
    override suspend fun getAwards(offset: Int): List<AwardRecord> =
        performSuspending(db, true, false, DatabaseQueryBlock(offset, 3)) as List<AwardRecord>

    override suspend fun getTodayCoin(): Int? = performSuspending(db, true, false, QueryDispatcher(1)) as Int?
}
