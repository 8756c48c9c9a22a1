/*
 * Runs one of several actions on the held DramaDetailActivityForB for each click, chosen by the
 * fixed kind given at construction. Suspending work, such as showing the chapter list, opening the
 * StarMobi task or unlocking the next chapter, is launched in the activity's lifecycleScope, so it
 * is cancelled when that activity is destroyed. Several branches log an analytics event before
 * changing views in mBinding.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.launch

class DramaDetailClickListener(
    private val activity: DramaDetailActivityForB,
    private val kind: Int
) : View.OnClickListener {

    /**
     * The clicked view v is ignored and only kind picks the branch; any kind outside 0 to 7 falls
     * through to the collect branch.
     */
    override fun onClick(v: View?) {
        with(activity) {
            when (kind) {
                0 -> {
                    lifecycleScope.launch { showChapterList() }
                }

                1/*退出当前页面*/ -> {
                    finish()
                }

                2/*关闭“看更多”提示*/ -> {
                    EventTracker.getInstance().logEvent("drama_play_watch_more_close")
                    mBinding.awardActivityGroup.visibility = View.GONE
                }

                3/*前往 StarMobi 任务*/ -> {
                    EventTracker.getInstance().logEvent("drama_play_go_starmobi")
                    // The task reference is read at click time, so the launched coroutine uses
                    // that task even if rewardUnlockHelper changes it later.
                    val starMobiTask = rewardUnlockHelper.starMobiTask
                    val scope = lifecycleScope
                    scope.launch { launchStarMobiTask(activity, starMobiTask) }
                }

                4/*打开奖励解锁弹窗*/ -> {
                    EventTracker.getInstance()
                        .logEventWithValue("reward_unlock_layout", "click")
                    val callback = DramaDetailLambda(this, 6)
                    ConfirmDialog(this, callback).showIfAlive(this)
                }

                5 -> {
                    lifecycleScope.launch { unlockNextChapter() }
                }

                6/*隐藏选集组*/ -> {
                    mBinding.apply {
                        videoTableLayout.visibility = View.GONE
                    }
                }

                7 -> {
                    mBinding.apply {
                        videoTableLayout.visibility = View.GONE
                    }
                }

                else -> {
                    //保存当前视频到收藏
                    val currentChapter = this.currentChapter
                    // With no current chapter the click does nothing, and the collect tip stays
                    // visible.
                    if (currentChapter != null) {
                        val mediaItem = currentChapter.toPlayMediaItem()
                        CollectHelper.collect(this, mediaItem, mBinding.collectImg, true)
                        mBinding.collectTipLayout.visibility = View.GONE
                    }
                }
            }
        }
    }
}
