package unnamed

import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.CoroutineScope

/** The dialog's list with each drama once (its first entry kept), in the given order. */
class RecommendListTransform(private val list: List<PopularRecommend>) : suspend (CoroutineScope) -> List<PopularRecommend> {
    override suspend fun invoke(scope: CoroutineScope): List<PopularRecommend> = list.distinctBy { it.dramaId }
}
