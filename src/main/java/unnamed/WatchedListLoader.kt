/*
 * Loads one page of history rows for the given did and appends them to the items LiveData, then
 * waits 500 ms before returning.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.delay

/**
 * 分页加载历史记录并追加到列表
 */
class WatchedListLoader(val did: Int, val cacheList: ItemsViewModel) {
    suspend fun load() {
        val list = AppDatabase.getInstance(AppContextHolder.getContext())
            .historyDao()
            .queryHistoryByPage(did)
        cacheList.items.let { liveData: MutableLiveData<MutableList<Any>> ->
            if (list.isNotEmpty()) {
                val combined = ArrayList<Any>()
                // If the LiveData has no value yet, the loaded rows are dropped and nothing is
                // posted.
                liveData.value?.let {
                    combined.addAll(it)
                    combined.addAll(list)
                    liveData.postValue(combined)
                }
            } else {
                // An empty page reposts the current value, so observers still receive an update.
                liveData.postValue(liveData.value)
            }
        }
        // The delay keeps load from returning until half a second after posting.
        delay(500L)
    }
}
