/*
 * Opens a reward task's link and starts tracking its reward. If the holder has no cached task, it
 * requests the "sm" task list and caches the first entry. A cached task is reused on later calls,
 * so the request is made only while item is null. If the task has a non-empty open URL, the URL is
 * opened with ACTION_VIEW. If the task also has an id, that id is stored on the holder's view
 * model as the pending reward, with a timestamp, and a reward fetch is launched.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.launch

/**
 * 加载星空任务并打开其任务链接
 * */
suspend fun launchStarMobiTask(hostActivity: Activity, cachedHolder: StarMobiTaskHolder) {
    Log.d("jdoe", "showStarMobiAd")
    //预加载星空任务
    if (cachedHolder.item == null) {
        var sdkFlag = DramaApplication.sdkFlag
        val netSrc: NetService = (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent).netServiceProvider.get()
        var taskListResponse = netSrc.getIndependentTaskList(TaskListRequest("sm"))
        // A non-zero code or empty data leaves item null, so nothing opens now and the next call
        // requests the list again.
        if (taskListResponse.code == 0) {
            taskListResponse.data?.takeIf { it.isNotEmpty() }?.let {
                cachedHolder.item = it[0]
                Log.d("jdoe", "starMobiReward =" + cachedHolder.item)
            }
        }
    }
    var taskReward = cachedHolder.item
    taskReward?.takeIf {
        it.taskOpenUrl.isNullOrEmpty().not()
    }?.let {
        Log.d("jdoe", "starMobiReward taskOpenUrl =" + it.taskOpenUrl)
        // Exceptions from parsing or startActivity, such as ActivityNotFoundException, are
        // swallowed, and the reward tracking below still runs.
        try {
            var taskOpenUrlUri = Uri.parse(it.taskOpenUrl)
            var intent = Intent(Intent.ACTION_VIEW, taskOpenUrlUri)
            hostActivity.startActivity(intent)
        } catch (e: Exception) {
        }


        it.taskId?.let { taskId ->
            var starMobivm = cachedHolder.viewModel
            Log.d("jdoe", "starMobiRewardStart starMobiTaskId =" + taskId)
            starMobivm.pendingRewardId = taskId
            starMobivm.lastRefreshTime = System.currentTimeMillis()
            // The fetch runs in viewModelScope, so it continues after this function returns and is
            // cancelled when the view model is cleared.
            starMobivm.viewModelScope.launch {
                starMobivm.getRewardFetcher(taskId)
            }
        }

    }
}
