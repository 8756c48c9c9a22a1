/*
 * Keeps a home feed as a list of row beans and publishes copies of it to observers through
 * historyData. Pull to refresh clears the rows and rebuilds them from placement page 1, load more
 * advances page and hands it to DailyListLoader, loadPage appends a fetched page as a DAILY row,
 * and each resume swaps the HIS row's items for a fresh read of local history. Every change to
 * historyList in these methods runs under a lock on that list, and page and pageCount follow the
 * server's response. getHistoryList builds the history row from the database, skipping finished
 * dramas and flagging collected ones.
 */
package unnamed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.model.DramaHomeListBean
import com.zenvovia.happy.look.net.NetService
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The default service comes from ServiceLocator's entry point, and a caller can pass another in.
 */
class HistoryViewModel(
    val netService: NetService =
        ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java).netService()
) : ViewModel() {

    /**
     * Observers always receive a copied list, never historyList itself.
     */
    val historyData = MutableLiveData<List<DramaHomeListBean>>()
    /**
     * Background coroutines change this list, so each change here takes its lock.
     */
    val historyList = mutableListOf<DramaHomeListBean>()
    var page = 1
    var pageCount = 1

    companion object {
        @JvmStatic
        fun loadPage(vm: HistoryViewModel, page: Int) {
            // The work runs off the main thread, so results go out with postValue.
            vm.viewModelScope.launch(Dispatchers.Default) { // 切换到后台线程
                // Page 1 is skipped here because homePlacementRefresh builds the first page.
                if (page > 1) {
                    val list = vm.netService.getHomeListData(page)
                    if (list != null) {
                        list.placeName = "home"
                        Log.d("HomeFragmentlis", "${list.result.list.size}")
                        Log.d("HomeFragmentpage", "loadPage: $page")
                        // The append and the copy share one lock, so the posted snapshot contains
                        // this row and is never caught halfway through a change.
                        val snapshot = synchronized(vm.historyList) {
                            vm.historyList.add(DramaHomeListBean(list.result.list.toMutableList(), "", "DAILY", "DAILY"))
                            vm.historyList.toList()
                        }
                        if (list.result.list.isEmpty()) { // 所有数据加载完毕
                            vm.historyData.postValue(snapshot)
                        } else {
                            vm.historyData.postValue(snapshot)
                        }
                        // Taking page from the response means the next loadNextPage continues from
                        // the server's count.
                        vm.page = list.result.page
                        vm.pageCount = list.result.page_count
                    } else {
                        // With no response the current rows are posted again, so observers still
                        // get a value.
                        vm.historyData.postValue(synchronized(vm.historyList) { vm.historyList.toList() })
                    }
                }
            }
        }

        // Fills in watch progress and place; items watched less than halfway stay first, the rest are sorted and appended.
        @JvmStatic
        fun setPlaceAndSort(place: String, list: MutableList<DramaInfoItem>) {
            if (list.isNotEmpty()) {
                // If watchedMap is null, each item keeps the progress it came with.
                val records = EpisodeWatchedHelper.watchedMap
                list.forEach { item ->
                    records?.let {
                        val record = it[item.drama_id]
                        if (record != null) {
                            item.watchedIndex = record.latestChapterIndex
                            // The float conversion avoids integer division: 3 watched of 10 latest
                            // gives 0.3, which puts the item in the first group.
                            item.watchedProgress =
                                record.watchedChapterCount.toFloat() / record.latestChapters
                        }
                    }
                    item.place_name = place
                }
                // For progress 0.3, 0.8 and 0.1, list1 is [0.3, 0.1] in its original order and
                // only [0.8] is sorted.
                val list1 = list.filter { it.watchedProgress < 0.5 }
                val list2 = list.filter { !(it.watchedProgress < 0.5) }.sortedWith(MultiComparator(6))
                val newData = list1 + list2
                // The list is rewritten in place, so the caller's reference sees the new order.
                list.clear()
                list.addAll(newData)
            }
        }
    }

    /** The first load of the Home list (placement page 1); a list built before is kept and shown again. */
    fun beforeHomeLoad() {
        if (historyList.isEmpty()) {
            viewModelScope.launch(Dispatchers.Default) { homePlacementRefresh(this@HistoryViewModel, 1) }
        }
    }

    /** On each resume the History row is read again from the local history, which watching changes. */
    suspend fun resumeHomeLoad() {
        // Without a HIS row there is nothing to refresh.
        val index = historyList.indexOfFirst { it.dramaType == "HIS" }
        if (index < 0) return
        // A null result, meaning no unfinished history, leaves the row as it was.
        val items = withContext(Dispatchers.IO) { getHistoryList() } ?: return
        historyData.postValue(synchronized(historyList) {
            // The row is replaced by a copy, so snapshots posted earlier keep their old items.
            historyList[index] = historyList[index].copy(list = items)
            historyList.toList()
        })
    }

    /** Pull to refresh: the list is built again from placement page 1. */
    suspend fun loadFirstPage() {
        synchronized(historyList) { historyList.clear() }
        homePlacementRefresh(this, 1)
    }

    /** Load more: the next page of the daily list. */
    suspend fun loadNextPage() {
        // page holds the last loaded page, so it is raised before loading.
        page++
        DailyListLoader.load(this, page)
    }

    suspend fun getHistoryList(): MutableList<DramaInfoItem>? {
        val list = mutableListOf<DramaInfoItem>()
        val readHisList =
            AppDatabase.getInstance(AppContextHolder.getContext()).historyDao().queryHistory()
        // A drama whose chapterIndex equals its chapters, such as 10 of 10, is left out.
        readHisList.filter {
            it.chapterIndex != it.chapters
        }.forEach {
            val newItem = DramaInfoItem(
                drama_id = it.dramaId,
                drama_title = it.dramaTitle,
                watchedIndex = it.chapterIndex,
                chapters = it.chapters,
                drama_cover = it.dramaCover,
                chapter_id = it.chapterId,
                chapter_name = it.chapterName,
                chapter_index = it.chapterIndex,
                place_name = "history",
                watchedProgress = 0f,
                collect = false
            )
            // Each kept row costs one collect lookup.
            val collect = AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao().getCollect(it.dramaId)
            Log.d("homeHisList", "getHistoryList: $collect")
            if (collect != null)
                newItem.collect = true
            list.add(newItem)
        }
        // Null instead of an empty list lets callers bail out with ?:.
        if (list.isEmpty()) {
            return null
        }
        // The first ten rows in query order are kept, and only those are sorted.
        return list.take(10).toMutableList().sortedWith(MultiComparator(5)).toMutableList()
    }
}
