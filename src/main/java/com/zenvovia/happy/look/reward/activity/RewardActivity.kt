/*
 * Runs a prize-wheel screen where spins are paid for in coins and extra rewards come from watching
 * a rewarded ad. initView wires the wheel and four tappable views, launches loading work on
 * lifecycleScope and starts ad loading. startPlay checks coin limits before launching the spin
 * coroutine, and getReward shows the result dialog and grants the prize through rewardManager. The
 * ad tap in handleClick and startCountDown share one cool-down rule: a "reward_watch_ads"
 * timestamp, kept in the shared preferences named after the package, is compared against 30000 ms.
 */
package com.zenvovia.happy.look.reward.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.reward.PrizeConfig
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseBindingActivity
import com.gyf.immersionbar.ImmersionBar
import com.teltavik.estory.free.reader.dreame.gp.us.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ActionCountDownTimer
import unnamed.ActivityRewardBinding
import unnamed.AdHolder
import unnamed.AdLoadRunnable
import unnamed.AdManager
import unnamed.AppRegistry
import unnamed.AppContextHolder
import unnamed.AppFlags
import unnamed.ClickListener
import unnamed.EventTracker
import unnamed.Logger
import unnamed.PrefetchCoroutine
import unnamed.PrizeResultAction
import unnamed.ReportCoroutine
import unnamed.RewardActivityManager
import unnamed.FunctionDispatcher
import unnamed.CompositeHolder
import unnamed.RewardLoadCoroutine
import unnamed.RewardSpinDialog
import unnamed.RotateListener
import unnamed.SpinCoroutine
import unnamed.ToastUtil

class RewardActivity : BaseBindingActivity<ActivityRewardBinding>() {

    companion object

    val logTag = "RewardActivity"
    /**
     * Built from this activity's lifecycle; its renewTask field records whether a cool-down timer
     * is already running.
     */
    val rewardManager = RewardActivityManager(lifecycle)
    var prizeConfig: PrizeConfig? = null
    var pendingRequest: Deferred<Any>? = null

    override fun initView(binding: ActivityRewardBinding) {

        ImmersionBar.with(this).init()
        EventTracker.getInstance().logEventWithValue("page_view", "activity_spin")

        // Coroutines on lifecycleScope are cancelled when the activity is destroyed.
        lifecycleScope.launch(block = RewardLoadCoroutine(this, null))
        updateRemainingCoins()

        mBinding.rotateLayout.setRotateListener(RotateListener(this))
        mBinding.prizeLeftBg.setOnClickListener (ClickListener(this, 0x0))
        mBinding.rewardRuleTv.setOnClickListener (ClickListener(this, 0x1))
        mBinding.rewardRecordTv.setOnClickListener(ClickListener(this, 0x2))
        mBinding.backTv.setOnClickListener(ClickListener(this, 0x3))

        // If AppFlags.adLoaded is already set, the task runs at once on this thread. Otherwise it
        // goes to a coroutine on Dispatchers.Default that is not tied to this activity's
        // lifecycle, so it can outlive the screen.
        val logTask = AdLoadRunnable(2)
        with(AppFlags) {
            when {
                adLoaded -> logTask.run()
                else -> CoroutineScope(Dispatchers.Default).launch(block = ReportCoroutine(logTask, null))
            }
        }

        lifecycleScope.launch(block = PrefetchCoroutine(2, null))
    }

    /**
     * A suspend function, so it must be called from a coroutine; the dialog is shown before
     * grantPrize receives "play_spin" and 2000.
     */
    suspend fun getReward(config: PrizeConfig) {
        RewardSpinDialog(this, config, PrizeResultAction(13, this, config)).showIfAlive(this)
        rewardManager.grantPrize(this, config, "play_spin", 2000)
    }

    /**
     * Two gates come before a spin: the wheel's coin count must be at least 2000, and the
     * account's coins must not exceed 50000. Each failure clears the wheel's playing state and
     * shows a toast. Example: getCoin() = 1999 stops at the first check, while 2000 with 50001
     * account coins stops at the second.
     */
    fun startPlay() {
        if (RewardActivityManager.getCoin() < 2000) {
            mBinding.rotateLayout.setPlaying(false)
            ToastUtil.show(0, getString(R.string.reward_not_enough_coin))
            return
        }
        if (AppContextHolder.getUserInfo().coins > 50000) {
            mBinding.rotateLayout.setPlaying(false)
            ToastUtil.show(0, getString(R.string.reward_beyond_max_coin))
            return
        }
        lifecycleScope.launch(block = SpinCoroutine(this, null))
    }

    fun handleClick(view: View) {
        if (view == mBinding.prizeLeftBg) {
            EventTracker.getInstance().logEvent("activity_watch_ads_spin")

            val scope = lifecycleScope
            val context = this.applicationContext
            val callback = FunctionDispatcher(this@RewardActivity, 1)
            val manager = rewardManager

            if (AppContextHolder.getUserInfo().coins > 50000) {
                ToastUtil.show(0, context.getString(R.string.reward_beyond_max_coin))
                return
            }

            // A missing timestamp reads as 0, so the first tap always passes. Example: a watch
            // 12000 ms ago gives 12000 < 30000, and the tap is ignored with no toast.
            val now = System.currentTimeMillis()
            val sharedPreferences = AppContextHolder.getContext()
                .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
            if (now - sharedPreferences.getLong("reward_watch_ads", 0L) >= 30000L) {
                // A failing placement lookup becomes null instead of throwing, and isAdReady
                // receives that null.
                val adUnitId = try {
                    AppRegistry.getInstance(AdManager.context).getPlacementId("reward")
                } catch (e: Exception) {
                    null
                }
                if (AdManager.isAdReady(AdManager.context, adUnitId)) {
                    val holder = AdHolder()
                    holder.context = context
                    holder.scope = scope
                    holder.manager = manager
                    holder.callback = callback
                    val rewardAdUnitId = try {
                        AppRegistry.getInstance(AdManager.context).getPlacementId("reward")
                    } catch (e: Exception) {
                        null
                    }
                    AdManager.showRewardAd(rewardAdUnitId!!, "reward_watch_ads", holder)
                } else {
                    // While no ad is ready, loading is started with the same AppFlags rule as in
                    // initView.
                    ToastUtil.show(0, context.getString(R.string.reward_ad_is_loading))
                    val loadTask = AdLoadRunnable(2)
                    with(AppFlags) {
                        when {
                            adLoaded -> loadTask.run()
                            else -> CoroutineScope(Dispatchers.Default).launch(block = ReportCoroutine(loadTask, null))
                        }
                    }
                }
            }

        } else if (view == mBinding.rewardRuleTv) {
            EventTracker.getInstance().logEvent("activity_rules_spin")
            startActivity(Intent(this, RewardRuleActivity::class.java))
        } else if (view == mBinding.rewardRecordTv) {
            EventTracker.getInstance().logEvent("activity_record_spin")
            RewardRecordActivity.start(this)
        } else if (view == mBinding.backTv) {
            onBackPressed()
        }
    }

    /**
     * Negative counts are shown as 0. Example: getCoin() = -300 displays "0", while 2500 displays
     * "2500".
     */
    fun updateRemainingCoins() {
        rewardManager.isFreeTime()

        val coin = RewardActivityManager.getCoin().let {
            if (it < 0) {
                0
            } else {
                it
            }
        }
        mBinding.coinRemainTv.text = this.getString(R.string.reward_remaining, coin.toString())
    }


    /**
     * Starts the 30-second cool-down before ads can be watched again.
     */
    fun startCountDown() {

        val requestListener = CompositeHolder(this, 12)

        val manager = rewardManager

        // Only one timer may run, so a second call returns early while renewTask is set.
        if (manager.renewTask != null) {
            Logger.log("RewardActivityManager", "Count down ing!!!")
            return
        }

        val now = System.currentTimeMillis()
        val sharedPreferences = AppContextHolder.getContext()
            .getSharedPreferences(AppContextHolder.getContext().packageName, 0)
        // Remaining time is 30000 minus the time elapsed since the stored watch. Example: a watch
        // 12000 ms ago gives 18000 ms. At 30000 ms or more, or with no stored value, the result is
        // 0 or less and no timer starts.
        val millisUntilFinished: Long =
            30000L - (now - sharedPreferences.getLong("reward_watch_ads", 0L))

        if (millisUntilFinished <= 0) {
            Logger.log("RewardActivityManager", "No need count down")
            return
        }

        Logger.log("RewardActivityManager", "Start count down")

        mBinding.prizeLeftBg.setBackgroundResource(R.drawable.reward_left_gray_bg)
        mBinding.prizeLeftTopTv.setTextColor(resources.getColor(R.color.white_50))
        mBinding.prizeLeftMiddleTv.setTextColor(resources.getColor(R.color.white_50))

        val countDownTimer = ActionCountDownTimer(millisUntilFinished, requestListener, manager)
        // The timer is stored before start() so the guard above sees it on the next call.
        manager.renewTask = countDownTimer

        countDownTimer.start()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Exceptions from cancelling the animation are swallowed, so teardown continues.
        try {
            mBinding.rotateLayout.cancelYuanHuanAnim()
        } catch (e: Exception) {
        }
    }
}
