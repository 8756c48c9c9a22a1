package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.HistoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The watch-history screen's list: the latest row of each watched drama, newest first. */
class DramaHistoryViewModel : ViewModel() {
    /** Null until the first load. */
    val historyList = MutableStateFlow<List<HistoryBean>?>(null)

    fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            historyList.value = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao().queryHistory()
        }
    }
}
