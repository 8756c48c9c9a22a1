/*
 * Routes a one-argument callback from the detail screen to the action chosen by caseIndex. Most
 * cases report a Float revenue value; the others relaunch a recommendation, change play speed,
 * open a rewarded ad or handle the rate-us choice. The first when only casts p1 to the type each
 * case expects, so a wrongly typed value fails with ClassCastException before any action runs, and
 * the second when then acts on it. Case 6 builds two more instances, for cases 8 and 9, as the
 * ad's reward and revenue callbacks.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.launch

class DramaDetailLambda(
    private val activity: DramaDetailActivityForB,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
             0 -> p1 as Float
             1 -> p1 as Float
             2 -> p1 as Float
             3 -> p1 as DetailItemForPlay
             4 -> p1 as Float
             5 -> p1 as Float
             6 -> p1 as Boolean
             7 -> p1 as Float
             8 -> p1 as Boolean
             9 -> p1 as Float
            10 -> p1 as Float
            else -> p1 as Boolean
        }.also {
            when (caseIndex) {
                0 -> activity.reportRevenue(it as Float)
                1 -> activity.reportRevenue(it as Float)
                2 -> activity.reportRevenue(it as Float)
                3 -> {
                    val item = it as DetailItemForPlay
                    // The coroutine runs in the activity's lifecycleScope, so it is cancelled when
                    // the activity is destroyed.
                    activity.lifecycleScope.launch(block = BackRecommendPlay(activity, item))
                    Unit
                }
                4 -> activity.reportRevenue(it as Float)
                5 -> {
                    val f = it as Float
                    activity.detailPlayer?.setPlaySpeed(f)
                    // A speed of 1.5, for example, shows as "1.5x"; mBinding must already be set
                    // or the !! throws.
                    activity.mBinding!!.speedTv.text = "${f}x"
                }
                6 -> {
                    if (it as Boolean) {
                        val onReward = DramaDetailLambda(activity, 8)
                        val onRevenue = DramaDetailLambda(activity, 9)
                        DramaPlayAdManager.showRewardAd(activity, activity.adLoadState, onReward, onRevenue)
                    }
                }
                7 -> activity.reportRevenue(it as Float)
                8 -> {
                    val unlocked = it as Boolean
                    // The unlock layout is hidden whether or not the reward was earned.
                    activity.mBinding!!.rewardUnlockLayout.visibility = View.GONE
                    if (unlocked) {
                        EventTracker.getInstance().logEventWithValue("reward_unlock_layout", "unlock_success")
                        // The reward grants the free-episode credits that canPlayEpisode spends.
                        DramaPlayAdManager.mWatchRewardUnlock5Episode = 5
                    }
                }
                9 -> activity.reportRevenue(it as Float)
                10 -> activity.reportRevenue(it as Float)
                else -> {
                    // Any caseIndex above 10 lands here; true only sets the flag, while false also
                    // calls showCloseAds.
                    val bool = it as Boolean
                    activity.showRateUsOnResume = bool
                    if (!bool) {
                        activity.showCloseAds()
                    }
                }
            }
        }
    }
}
