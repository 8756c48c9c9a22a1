/*
 * Room DAO implementation that runs each query by handing a block to performBlocking or
 * performSuspending with the database, a read-only flag and a transaction flag. It then casts the
 * untyped result to the interface's return type.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.HistoryBean

@Suppress("UNCHECKED_CAST")
class HistoryDao(val __db: RoomDatabase) : com.zenvovia.happy.look.database.HistoryDao {
    /**
     * Used only by insert, to write a HistoryBean on the connection Room supplies.
     */
    val entityAdapter = RoomInsertAdapter(3)

    suspend fun queryByKey(key: String): Any? {
        val block = RoomQueryLambda(key, 6)
        return performSuspending(__db, true, false, block)
    }

    suspend fun queryByNumber(number: Int): Any? {
        val block = DatabaseQueryBlock(number, 7)
        return performSuspending(__db, true, false, block)
    }

    override fun insert(bean: HistoryBean) {
        // Write path: it is not read-only and is wrapped in a transaction.
        performBlocking(__db, false, true) { entityAdapter.insert(it, bean) }
    }

    override fun queryHistory(): List<HistoryBean> = performBlocking(__db, true, false, QueryDispatcher(14)) as List<HistoryBean>

    /**
     * Uses the same block kind as queryByNumber, run blocking with offset as its number.
     */
    override fun queryHistoryByPage(offset: Int): List<HistoryBean> =
        performBlocking(__db, true, false, DatabaseQueryBlock(offset, 7)) as List<HistoryBean>

    /** Every drama's latest row, newest first: the history pages of 10 read until one comes back empty. */
    override fun getAll(): List<HistoryBean> =
        generateSequence(0) { it + 10 }.map { queryHistoryByPage(it) }.takeWhile { it.isNotEmpty() }.flatten().toList()

    override fun queryContinueWatching(): List<HistoryBean> = performBlocking(__db, true, false, QueryDispatcher(12)) as List<HistoryBean>

    /**
     * The query block yields a Double, which is narrowed here to Float.
     */
    override fun getCompletionRate(): Float = (performBlocking(__db, true, false, QueryDispatcher(13)) as Double).toFloat()

    override fun getDramaChapterCount(dramaId: String): DramaChapterCountBean? =
        performBlocking(__db, true, false, RoomQueryLambda(dramaId, 5)) as DramaChapterCountBean?
}
