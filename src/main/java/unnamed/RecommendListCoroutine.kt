/*
 * Builds up to four popular recommendations that the user has neither watched nor favorited, and
 * returns the result of PopularRecommendManager.mergeHistoryRecommend for them. Any exception, or
 * a null recommendation result, yields null.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.recommend.PopularRecommend

class RecommendListCoroutine(
    private val scope: LifecycleCoroutineScope
) {
    suspend operator fun invoke(): Any? {
       return try {
            val result = PopularRecommendLoader().loadPopularRecommend()

            val db = AppDatabase.getInstance(AppContextHolder.getContext())
            val historyList = db.historyDao().getAll()
            val favorites = db.cacheDao().queryCollectBeans()
            // Each drama ID set holds the IDs of history or favorites. A recommendation whose
            // dramaId appears in either set is dropped before the take(4).
            val historyIds = historyList.map { it.dramaId }.toSet()
            val favoriteIds = favorites.map { it.dramaId }.toSet()
            // 排除已看过和已收藏的剧，最多取 4 个
            val filtered = result?.filter { it?.dramaId !in historyIds && it?.dramaId !in favoriteIds }
                ?.take(4)
                ?.toCollection(ArrayList())
                ?: return null
            PopularRecommendManager.mergeHistoryRecommend(filtered, scope)
        } catch (e: Exception) {
            null
        }
    }
}
