/*
 * Loads the user's favorites and hands them to a cancellable continuation. A private
 * shared-preferences flag marks the first query. Once the flag is cleared, favorites come straight
 * from the local database. On the first query they are fetched from the network service instead,
 * and each item becomes a CollectBean that is upserted into the database and collected. The flag
 * is cleared only after a successful fetch, so a failed first attempt is retried on the next call.
 * A failure resumes with null.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaCollectInfoItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class LoadCollectionsCoroutine(
    private val continuation: CancellableContinuation<List<CollectBean>?>
)  {
     suspend operator fun invoke() {
        val context = AppContextHolder.getContext()
        val sp = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val first = sp.getBoolean("first_query_collect", true)
        if (!first) {
            val list = AppDatabase.getInstance(context).cacheDao().queryCollectBeans()
            // After the first successful fetch, later calls never reach the network, even when the
            // database holds no favorites.
            continuation.resume(list)
            return
        }
        val collectList = mutableListOf<CollectBean>()
        val api = ServiceLocator.getEntryPoint(context, NetServiceEntryPoint::class.java)
        val net = (api as AppComponent).netServiceProvider.get()
        // Only page 1 with 50 items is requested, so at most that many favorites are imported on
        // the first query.
        val r = net.getMyFavorites(1, 50)
        val data = r.data

        // 仅在请求成功时写入本地收藏
        if (data != null && r.code == 0) {
            data.forEach { item: DramaCollectInfoItem ->
                val collect = CollectBean(
                    dramaId = item.drama_id,
                    chapterId = item.chapter_id,
                    dramaTitle = item.drama_title,
                    dramaCover = item.drama_cover,
                    chapterName = "",
                    chapters = item.chapters,
                    chapterIndex = item.chapter_index,
                    progress = item.progress.toLong(),
                    lastPlayTime = try {
                        // The time is read in the device's default time zone. A null or unparsable
                        // updated_at falls into the catch and gives 0L.
                        SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        ).parse(item.updated_at)!!.time
                    } catch (e: Exception) {
                        0L
                    },
                    minChapterIndex = item.min_chapter_index
                )
                AppDatabase.getInstance(context).cacheDao().upsertCollect(collect)
                collectList.add(collect)
            }
            continuation.resume(collectList)
            sp.edit().putBoolean("first_query_collect", false).apply()
        }
        // A non-zero code or missing data gives null rather than an exception.
        if (data == null || r.code != 0) {
            continuation.resume(null)
        }

    }
}
