package unnamed

import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.HistoryBean

class HistoryLoader(
    private val liveDataState: State<MutableLiveData<MutableList<HistoryBean>>>
) {

    suspend operator fun invoke() {
        DramaApplication.sdkFlag
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
        val result = dao.queryHistory()
        // postValue is used because this suspend call may resume off the main thread.
        liveDataState.value.postValue(result.toMutableList())
    }
}
