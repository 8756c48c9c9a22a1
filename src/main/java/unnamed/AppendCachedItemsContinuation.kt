/*
 * Appends the award records that the history DAO returns for the given offset to the view model's
 * records LiveData, posting a new combined list. An empty read reposts the current value so
 * observers still fire. A null current list stops with null and posts nothing.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class AppendCachedItemsContinuation(private val offset: Int, private val holder: RewardHistoryViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyRepository()
        val performSuspending = dao.getAwards(offset)
        @Suppress("UNCHECKED_CAST")
        val observableField = holder.records as MutableLiveData<Any?>
        if (performSuspending.isEmpty()) {
            observableField.postValue(observableField.getValue())
            return Unit
        }
        val value = observableField.getValue() as List<*>? ?: return null
        val newValues = ArrayList<Any?>()
        newValues.addAll(value)
        newValues.addAll(performSuspending)
        observableField.postValue(newValues)
        return value
    }
}
