package unnamed

import android.app.Application

/**
 * The StarMobi task the detail screen opens (RewardActivityManager.starMobiTask): the task fetched
 * once, and the view model that refreshes its reward.
 */
class StarMobiTaskHolder {
    var item: TaskItem? = null

    val viewModel by lazy { StarMobiRewardViewModel(AppContextHolder.getContext() as Application) }
}
