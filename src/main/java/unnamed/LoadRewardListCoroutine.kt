package unnamed

import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase

suspend fun RewardHistoryViewModel.loadRewardList(){
    val repository = AppDatabase.getInstance(AppContextHolder.getContext())
        .historyRepository()
    // postValue may be called off the main thread. Observers get a mutable copy of the result.
    var list = performSuspending(repository.db, true, false, AwardRecordListQuery(0, 3))
    listLiveData.postValue(list.toMutableList())
}
