/*
 * Finds out whether a recommended drama is saved and shows that state on its row. The answer is
 * cached per list position in the builder's cacheMap, so the database is only queried the first
 * time a position is seen.
 */
package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.recommend.PopularRecommend

suspend fun dramaStateCheck(builder: RecommendDialogBuilder, myPos: Int, value: PopularRecommend, binding: RecommendItemBinding) {
    val isFav = if (builder.cacheMap.containsKey(myPos)) {
        builder.cacheMap[myPos]!!
    } else {
        // A drama counts as saved only if the cache DAO returns a non-null record for its dramaId.
        val collect = AppDatabase.getInstance(AppContextHolder.getContext())
            .cacheDao()
            .getCollect(value.dramaId)
        builder.cacheMap[myPos] = collect != null
        collect != null
    }
    builder.cacheMap[myPos] = isFav
    RecommendDialogBuilder.updateCollectState(builder, binding, isFav)
}
