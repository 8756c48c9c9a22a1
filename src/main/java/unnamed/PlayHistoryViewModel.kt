/*
 * Pages the user's favourites or watch history out of the local database and turns each row into a
 * CollectItem. queryDramas picks the DAO by isCollect and uses the number of items already shown
 * as the offset. It passes every fetched row through toPlayState, which starts from empty defaults
 * and then copies the fields of a CollectBean or HistoryBean.
 */
package unnamed

import com.zenvovia.happy.look.database.CollectBean
import com.zenvovia.happy.look.database.HistoryBean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import com.zenvovia.happy.look.database.AppDatabase

class PlayHistoryViewModel : ViewModel() {
    /**
     * My Like (isCollect) or History: the page after the rows already shown (20 favourites or 10
     * history dramas a page), appended to them; null when that page is empty. The first My Like
     * page first brings the favourites from the backend (once; LoadCollectionsCoroutine).
     */
    suspend fun queryDramas(isCollect: Boolean, shown: List<CollectItem>): List<CollectItem>? {
        val db = AppDatabase.getInstance(AppContextHolder.getContext())
        val page: List<Any> = if (isCollect) {
            if (shown.isEmpty()) {
                // This suspends until LoadCollectionsCoroutine resumes cont. The work is launched
                // on Dispatchers.Default inside viewModelScope, and the value it resumes with is
                // discarded.
                suspendCancellableCoroutine { cont -> viewModelScope.launch(Dispatchers.Default) { LoadCollectionsCoroutine(cont)() } }
            }
            // shown.size serves as the offset, so with 20 items shown the first 20 rows are
            // skipped.
            db.cacheDao().queryCollectByPage(shown.size)
        } else {
            db.historyDao().queryHistoryByPage(shown.size)
        }
        if (page.isEmpty()) return null
        // Builds a new list and leaves shown itself unchanged.
        return shown + page.map { toPlayState(this, it) }
    }

    companion object {
        fun toPlayState(
            viewModel: PlayHistoryViewModel,
            item: Any?,
        ): CollectItem {
            // Every field is reset first, so a null or any other type comes back with empty
            // strings, zeros and isCollect false.
            return CollectItem().apply {
                dramaId = ""
                chapterId = ""
                dramaTitle = ""
                dramaCover = ""
                chapterName = ""
                chapters = 0
                chapterIndex = 0
                progress = 0L
                lastPlayTime = 0L
                isCollect = false
                minChapterIndex = 0

                when (item) {
                    is CollectBean -> {
                        dramaId = item.dramaId
                        chapterId = item.chapterId
                        dramaCover = item.dramaCover
                        dramaTitle = item.dramaTitle
                        chapterIndex = item.chapterIndex
                        chapterName = item.chapterName
                        chapters = item.chapters
                        minChapterIndex = item.minChapterIndex
                        lastPlayTime = item.lastPlayTime
                        progress = item.progress
                        isCollect = true
                    }
                    is HistoryBean -> {
                        dramaId = item.dramaId
                        chapterId = item.chapterId
                        dramaCover = item.dramaCover
                        dramaTitle = item.dramaTitle
                        chapterIndex = item.chapterIndex
                        chapterName = item.chapterName
                        chapters = item.chapters
                        minChapterIndex = item.minChapterIndex
                        lastPlayTime = item.lastPlayTime
                        progress = item.progress
                        // A history row counts as liked only if the favourites table holds its
                        // drama. That lookup runs once per row, on the caller's thread.
                        isCollect = AppDatabase.getInstance(AppContextHolder.getContext())
                            .cacheDao()
                            .getCollect(item.dramaId) != null
                    }
                }
            }
        }
    }
}
