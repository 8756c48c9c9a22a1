package unnamed

import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A new-drama recommendation was shown: its drama is stored in new_recommend_drama under today's
 * date (yyyy-MM-dd, the fixed width the table's date cleanup compares by).
 */
class RecommendReportTask(private val item: PopularRecommend) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        withContext(Dispatchers.IO) {
            AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao()
                .insertRecommendDrama(RecommendDramaBean(today, item.dramaId))
        }
    }
}
