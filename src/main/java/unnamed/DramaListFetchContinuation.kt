/*
 * Fetches one page of dramas from the server, caches every returned item in the local database,
 * and resumes a waiting continuation with the item picked for a notification. The fetch time and
 * the next page number are saved in preferences before the request. The result pairs a
 * NotifyRecommend with a flag that is true only when the page came back empty. Null means the
 * request failed or no item was found at the chosen position.
 */
package unnamed

import android.util.Log
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.HttpResponse
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.resume

class DramaListFetchContinuation(
    private val page: Int,
    private val index: Int,
    private val continuation: CancellableContinuation<Pair<NotifyRecommend?, Boolean>?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (DramaApplication.sdkFlag) {
            Log.v(
                "StayNotify",
                "getAllDramaListFromServer: page = $page index = $index"
            )
        }
        AppUtils5.putLongPreference(
            "notify_recommend_fetch_time",
            System.currentTimeMillis()
        )
        // The page is saved before the request, so the stored page advances even when the call
        // fails or returns nothing.
        AppUtils5.putIntPreference(
            "notify_recommend_fetch_page",
            page + 1
        )
        val provider = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent).netServiceProvider
        // Pages are requested 20 items at a time, which matches the modulo used below to pick an
        // item.
        val response: HttpResponse<List<DramaInfoItem>> = (provider.get() as NetService).getAllDramas(page, 20)
        val data = response.data
        if (data == null || response.code != 0) {
            // A non-zero code, or code 0 with no data, resumes with null, which is not the same as
            // the empty-page result below.
            continuation.resume(null)
            return
        }
        val items = data as List<DramaInfoItem>
        if (items.isEmpty()) {
            continuation.resume(Pair(null, true))
            return
        }
        for (item in items) {
            val recommend = NotifyRecommend(
                item.drama_id,
                item.chapter_id,
                item.drama_title,
                item.description,
                item.drama_cover
            )
            // Each item is written in its own transaction, and all writes finish before
            // the continuation resumes.
            val db = AppDatabase.getInstance(AppContextHolder.getContext())
            val dao = db.cacheDao()
            dao.insertCachedItem(recommend)
        }
        // The modulo maps the index onto a position in the page. For example, index 45 gives
        // position 5. If the page is shorter, say 3 items, position 5 is missing and the
        // continuation resumes with null, even though every item was cached.
        val item = items.getOrNull(index % 20)
        if (item != null) {
            // A new object is built from the picked item, separate from the one written to the
            // cache.
            val recommend2 = NotifyRecommend(
                item.drama_id,
                item.chapter_id,
                item.drama_title,
                item.description,
                item.drama_cover
            )
            continuation.resume(Pair(recommend2, false))
        } else {
            continuation.resume(null)
        }
        return
    }
}
