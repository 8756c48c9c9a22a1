package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvovia.happy.look.database.AwardBean
import kotlinx.coroutines.coroutineScope

/** The records screen's list: the award table's rows, newest first, a page of 20 at a time. */
class RewardHistoryViewModel : ViewModel() {
    val records = MutableLiveData<List<AwardBean>>()

    /** The first page (loadRewardList). */
    suspend fun loadRecords() = loadRewardList()

    /** The page after the offset rows shown, appended (AppendCachedItemsContinuation). */
    suspend fun loadMore(offset: Int) {
        coroutineScope { AppendCachedItemsContinuation(offset, this@RewardHistoryViewModel).invoke(this) }
    }
}
