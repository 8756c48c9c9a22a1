/*
 * Builds and shows the recommendation popup. loadRecommendList fetches a list off the main thread.
 * If that list is null or empty, it falls back to one entry made from the cached CollectBean,
 * either a chapter recommendation or one built by buildFallbackRecommend. mergeHistoryRecommend
 * puts that history entry in front of a list, caps the list and moves the front entry toward the
 * middle. showRecommendDialog shows ContinueWatchingAdapter and records the display in
 * isNewDramaShown and a daily counter, or calls nextShowCallback when there is nothing to show.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.utils.recommend.PopularRecommend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.math.max

object PopularRecommendManager {

    /**
     * Invoked with "next_show" when showRecommendDialog gets an empty list.
     */
    @JvmField
    var nextShowCallback: ((String) -> Unit)? = null

    @JvmField
    var isNewDramaShown = false

    @JvmField
    var job: Job? = null

    /**
     * Mutates list in place and returns that same list.
     */
    @JvmStatic
    suspend fun mergeHistoryRecommend(list: ArrayList<PopularRecommend?>, scope: LifecycleCoroutineScope): List<PopularRecommend?> {
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao()
        // A null result means nothing is cached, and no history entry is added.
        val oneByOne = performSuspending(dao.db, true, false, QueryDispatcher(4)) as CollectBean?

        var historyRecommend: PopularRecommend? = null
        if (oneByOne != null) {
            historyRecommend = loadChapterRecommend(scope, oneByOne) ?: buildFallbackRecommend(oneByOne)
        }

        // The last entry of the same drama is replaced by the history entry at the front
        val duplicate = list.lastOrNull { it?.dramaId != null && it.dramaId == historyRecommend?.dramaId }
        if (duplicate != null) {
            list.remove(duplicate)
        }
        if (historyRecommend != null) {
            list.add(0, historyRecommend)
        }
        // Only one entry is dropped, so the list ends at four only if at most four came in; for
        // example, four entries plus the history entry give five, which is trimmed to four.
        if (list.size > 4) {
            list.removeAt(list.lastIndex)
        }

        // Swap the first entry into the middle of the list
        val middle = max(list.size / 2 - 1, 0)
        if (list.size > 0) {
            val item = list[middle]
            list[middle] = list[0]
            list[0] = item
        }
        return list
    }

    suspend fun loadRecommendFromHistory(scope: CoroutineScope): MutableList<PopularRecommend> {
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao()
        val oneByOne = performSuspending(dao.db, true, false, QueryDispatcher(4)) as CollectBean?

        val recommendList = ArrayList<PopularRecommend>()
        if (oneByOne == null) {
            return recommendList
        }

        val chapterRecommend = loadChapterRecommend(scope, oneByOne)
        if (chapterRecommend != null) {
            recommendList.add(chapterRecommend)
        } else {
            recommendList.add(buildFallbackRecommend(oneByOne))
        }
        return recommendList
    }

    suspend fun loadRecommendList(scope: LifecycleCoroutineScope): List<PopularRecommend> {
        val slot = withContext(Dispatchers.IO) { RecommendListCoroutine(scope)() as List<PopularRecommend?>? }
        if (slot.isNullOrEmpty()) {
            return loadRecommendFromHistory(scope)
        }
        return slot.filterNotNull()
    }

    @JvmStatic
    suspend fun showRecommendDialog(activity: Activity, list: List<PopularRecommend>) {
        if (list.isEmpty()) {
            val liveData = LiveDataHolders.stateLiveData
            nextShowCallback?.invoke("next_show")
            return
        }
        var loadedList = list
        // A single entry skips the transform on Dispatchers.Default.
        if (list.size > 1) {
            loadedList = withContext(Dispatchers.Default, RecommendListTransform(list))
        }
        val popupWindow = ContinueWatchingAdapter(activity, loadedList)
        popupWindow.pagerController = RecommendClickHandler(activity, 0)
        popupWindow.playerManager = ContinueClickListener(popupWindow, 0)
        popupWindow.pageListener = RecommendCloseHandler()
        popupWindow.pagerHelper = RecommendClickHandler(activity, 1)
        popupWindow.showIfAlive(activity)
        // Set only after a popup has been shown, and never reset in this object.
        isNewDramaShown = true
        AppUtils5.putDailyInt(1, "new_drama_recommend_today_show")
    }

    @JvmStatic
    fun buildFallbackRecommend(collectBean: CollectBean): PopularRecommend {
        return PopularRecommend(
            collectBean.chapterId,
            collectBean.chapterIndex,
            collectBean.chapters,
            "",
            collectBean.dramaCover,
            collectBean.dramaId,
            "0",
            collectBean.dramaTitle,
            "",
            0,
            0,
            "",
            ArrayList(),
            ArrayList(),
            ArrayList(),
            "ad",
        )
    }

    @JvmStatic
    suspend fun loadChapterRecommend(scope: CoroutineScope, collectBean: CollectBean): PopularRecommend? {
         // The work runs as a child of scope, not of the caller, and the top-level
         // loadChapterRecommend must resume cancellableContinuation. Cancelling the caller ends
         // the wait but not that launched job.
         return suspendCancellableCoroutine { cancellableContinuation ->
             scope.launch { unnamed.loadChapterRecommend(collectBean, cancellableContinuation) }
         }
    }
}
