/*
 * Tracks a server-side reward task. A task is started through the network service, and whenever
 * dialogState becomes DISMISS the view model refreshes the pending task and emits a progress event
 * on success. pendingRewardId and lastRefreshTime hold the pending state. A refresh goes ahead
 * only when the id is non-empty and the time is not -1. Every refresh that gets past those checks
 * and completes without an exception clears both values again.
 */
package unnamed

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.net.HttpResponse
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.Executors
import kotlin.time.Duration.Companion.seconds

class StarMobiRewardViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The NetService is built lazily on the first read of netService.value and is cast at each
     * call site.
     */
    val netService = lazy(LazyInitializer(27))

    var pendingRewardId: String = ""
    var lastRefreshTime: Long = -1

    /**
     * The flow starts at DISMISS, so the collector in init runs a refresh attempt as soon as it
     * subscribes; that attempt returns early unless a task is pending.
     */
    val dialogState = MutableStateFlow(RewardDialogState.DISMISS)
    val rewardState = MutableStateFlow(RewardState)

    val refreshMutex = Mutex()

    val rewardEvents = MutableSharedFlow<Any>()
    val taskProgressEvents = MutableSharedFlow<RewardProgress>()

    init {
        val starMobiDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        val tasksLiveData = MutableLiveData<List<Any>>(emptyList())
        val completedCountLiveData = MutableLiveData<Any>()
        val totalTasksLiveData = MutableLiveData<List<Any>>(emptyList())
        val rewardItemsLiveData = MutableLiveData<Any>()
        val currentRewardLiveData = MutableLiveData<Any>()
        val rewardCompleteEventLiveData = MutableLiveData<Any>()

        viewModelScope.launch {
            // A later DISMISS, including the one a refresh emits itself, would start a new
            // refresh, which stops at the first check because the pending state was just cleared.
            dialogState
                .filter { it == RewardDialogState.DISMISS }
                .collect { refreshStarMobiReward() }
        }
    }

    suspend fun refreshStarMobiReward() {
        Log.d("jdoe", "refreshStarMobiReward")
        if (pendingRewardId.isEmpty()) return
        if (lastRefreshTime == -1L) return

        // Too little time has passed since the task was started: drop the pending refresh
        val elapsedTime = System.currentTimeMillis() - lastRefreshTime
        // For example, a task marked 10 s ago gives an elapsedTime of 10,000 ms, which is below
        // 15,000, so the task is discarded rather than retried.
        if (elapsedTime < 15.seconds.inWholeMilliseconds) {
            pendingRewardId = ""
            lastRefreshTime = -1
            return
        }

        // SHOW is emitted before the network call and DISMISS after it. An exception from the call
        // skips both the reset and the closing DISMISS.
        dialogState.emit(RewardDialogState.SHOW)
        val result: HttpResponse<TaskRefreshResp> = (netService.value as NetService).refreshIndependentTask(
            TaskStartRequest(pendingRewardId, "sm")
        )

        // Progress is emitted only when data is present, code is 0 and both counts are non-null.
        // The total is capped at 6, so a total of 9 is reported as 6.
        result.data?.let {
            if (result.code == 0) {
                Log.d("jdoe", "starMobiRewardTaskRefresh success")
                it.taskCompleteCount?.let { completed ->
                    it.taskCount?.let { total ->
                        taskProgressEvents.emit(
                            RewardProgress(
                                true,
                                completed,
                                if (total >= 6) 6 else total
                            )
                        )
                    }
                }
            }
        }

        if (result.code != 0) {
            Log.d(
                "jdoe",
                "starMobiRewardTaskRefresh onfail: ${result.code} ${result.msg}"
            )
        }

        // The pending task is cleared whether the server call succeeded or failed, so each started
        // task is refreshed at most once.
        pendingRewardId = ""
        lastRefreshTime = -1
        dialogState.emit(RewardDialogState.DISMISS)
    }

    /** Starts the task on the server; the refresh on the next DISMISS fetches what it earned. */
    suspend fun getRewardFetcher(taskId: String) {
        // Only the response code and message are logged; the response body is not kept.
        val result = (netService.value as NetService).startIndependentTask(TaskStartRequest(taskId, "sm"))
        Log.d("jdoe", "starMobiRewardStart: ${result.code} ${result.msg}")
    }
}
