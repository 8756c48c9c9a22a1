package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.HistoryBean

class HistoryLoader(
    private val liveDataState: State<MutableLiveData<MutableList<HistoryBean>>>
) {

    suspend operator fun invoke() {
        DramaApplication.sdkFlag
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
        val result = performSuspending(dao.db, true, false, QueryDispatcher(14))
        // postValue is used because this suspend call may resume off the main thread; the cast
        // assumes the query yields HistoryBean rows.
        @Suppress("UNCHECKED_CAST")
        liveDataState.value.postValue(result as MutableList<HistoryBean>)
    }
}
