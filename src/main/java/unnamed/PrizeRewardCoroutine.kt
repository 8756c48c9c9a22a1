package unnamed

import android.content.Context

import com.zenvovia.happy.look.reward.PrizeConfig
import com.teltavik.estory.free.reader.dreame.gp.us.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows a success toast, then grants a 1000 coin prize under spin_watch_ads. It saves the current
 * time as reward_watch_ads unless ResultUtils.timeModified is set, in which case it only logs.
 * AdLoadRunnable(2) runs inline when AppFlags.adLoaded is true and otherwise in a Default
 * dispatcher coroutine. onComplete is invoked without waiting for that coroutine.
 */
suspend fun rewardWatchAds(context: Context,rewardManager: RewardActivityManager,onComplete: FunctionDispatcher){
    ToastUtil.show(0, context.getString(R.string.reward_claim_success))

    val prizeConfig = PrizeConfig(
        "watch_ad_prize",  // 奖励 ID
        "coin",
        1000
    )
    rewardManager.grantPrize(
        context,
        prizeConfig,
        "spin_watch_ads",
        -1
    )

    // 记录最后 watch ads 时间
    if (ResultUtils.timeModified) {
        Logger.log(rewardManager.tag, "recordWatchAdsLastTime modifiedTime")
    } else {
        val currentTime = System.currentTimeMillis()
        val sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
        sp.edit().putLong("reward_watch_ads", currentTime).apply()
    }

    val adLoadTask = AdLoadRunnable(2)
    if (AppFlags.adLoaded) {
        adLoadTask.run()
    } else {
        // 在默认调度器的协程中执行任务
        CoroutineScope(Dispatchers.Default).launch {
            adLoadTask.run()
        }
    }

    onComplete.invoke()
}
