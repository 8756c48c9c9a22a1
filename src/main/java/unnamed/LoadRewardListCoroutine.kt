/*
 * Reads award history with argument 0 and posts it to records as a mutable list.
 */
package unnamed

import com.zenvovia.happy.look.database.AppDatabase

suspend fun RewardHistoryViewModel.loadRewardList(){
    val repository = AppDatabase.getInstance(AppContextHolder.getContext())
        .historyRepository()
    var list = repository.getAwards(0)
    records.postValue(list.toMutableList())
}
