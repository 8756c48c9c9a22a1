/*
 * Implements the collect DAO over a Room database, and every method runs inside performBlocking.
 * Writes pass read-only false and transaction true; reads pass the reverse. Inserts go through one
 * of three RoomInsertAdapter fields. Deletes and queries hand performBlocking a block object built
 * from an id or offset plus an integer. Read results come back untyped and are cast to the
 * declared return type.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import com.zenvovia.happy.look.database.CollectBean

/**
 * The list casts are unchecked, so a block returning a list of the wrong element type fails only
 * when a caller touches an element.
 */
@Suppress("UNCHECKED_CAST")
class CacheDao(val db: RoomDatabase) : com.zenvovia.happy.look.database.CollectDao {
    val insertAdapter = RoomInsertAdapter(6)

    private val collectAdapter = RoomInsertAdapter(2)

    private val recommendAdapter = RoomInsertAdapter(5)

    override fun upsertCollect(bean: CollectBean) {
        performBlocking(db, false, true) { collectAdapter.insert(it, bean) }
    }

    override fun deleteCollect(dramaId: String) {
        performBlocking(db, false, true, RoomQueryLambda(dramaId, 1))
    }

    override fun getCollect(dramaId: String): CollectBean? =
        performBlocking(db, true, false, RoomQueryLambda(dramaId, 2)) as CollectBean?

    override fun queryCollectBeans(): List<CollectBean> = performBlocking(db, true, false, QueryDispatcher(5)) as List<CollectBean>

    override fun queryCollectByPage(offset: Int): List<CollectBean> =
        performBlocking(db, true, false, DatabaseQueryBlock(offset, 4)) as List<CollectBean>

    override fun insertCachedItem(item: NotifyRecommend) {
        performBlocking(db, false, true) { insertAdapter.insert(it, item) }
    }

    override fun count(): Int = performBlocking(db, true, false, QueryDispatcher(23)) as Int

    override fun findCachedItem(offset: Int): NotifyRecommend? =
        performBlocking(db, true, false, DatabaseQueryBlock(offset, 8)) as NotifyRecommend?

    override fun insertRecommendDrama(bean: RecommendDramaBean) {
        performBlocking(db, false, true) { recommendAdapter.insert(it, bean) }
    }
}
