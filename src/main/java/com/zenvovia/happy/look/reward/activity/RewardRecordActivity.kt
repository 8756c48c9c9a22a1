/*
 * Shows the spin reward history. initView sets the immersive status bar, wires the back button and
 * launches RewardRecordLoader on lifecycleScope, and the page view is logged. updateAwardInList
 * builds the list to show after one award's state changes.
 */
package com.zenvovia.happy.look.reward.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.teltavik.estory.free.reader.dreame.gp.us.ui.base.BaseBindingActivity
import com.zenvovia.happy.look.database.AwardBean
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import unnamed.ActivityRewardRecordBinding
import unnamed.EventTracker
import unnamed.RewardHistoryViewModel
import unnamed.ClickDispatcher
import unnamed.RewardRecordLoader

class RewardRecordActivity : BaseBindingActivity<ActivityRewardRecordBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RewardRecordActivity::class.java))
        }
    }

    val viewModel by viewModels<RewardHistoryViewModel>()

    var awards: List<AwardBean>? = null

    override fun initView(binding: ActivityRewardRecordBinding) {
        // immersive status bar with the back button as title bar view
        val immersionBar = ImmersionBar.with(this)
        immersionBar.titleBar(binding.backTv)
        immersionBar.init()

        binding.backTv.setOnClickListener(ClickDispatcher(this, 0x1b))

        lifecycleScope.launch(block = RewardRecordLoader(this, null))

        EventTracker.getInstance().logEventWithValue("page_view", "details_spin")
    }

    /**
     * Returns a new list in which every element whose id equals award.id becomes a copy carrying
     * award.states, with its other fields kept; all other elements pass through unchanged.
     * Example: ids [1, 2, 3] with an award of id 2 change only the second item, and an unknown id
     * yields an equal list.
     */
    fun updateAwardInList(list: List<AwardBean>, award: AwardBean): List<AwardBean> {
        return list.map {
            if (it.id == award.id) {
                it.copy(states = award.states)
            } else {
                it
            }
        }.toList()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker.getInstance().logEvent("detail_back_spin")
    }
}
