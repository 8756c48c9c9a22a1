package com.zenvovia.happy.look.reward.activity

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.base.BaseBindingActivity
import com.gyf.immersionbar.a
import kotlinx.coroutines.launch
import unnamed.ActivityRewardRecordBinding
import unnamed.AwardRecord
import unnamed.ClickDispatcher
import unnamed.EventTracker
import unnamed.RewardHistoryViewModel
import unnamed.RewardRecordLoader

class RewardRecordActivity : BaseBindingActivity<ActivityRewardRecordBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RewardRecordActivity::class.java))
        }
    }

    val viewModel by viewModels<RewardHistoryViewModel>()

    private var awards: List<AwardRecord>? = null

    override fun initView(binding: ActivityRewardRecordBinding) {
        // immersive status bar with the back button as title bar view
        val immersionBar = a.n(this)
        if (immersionBar.l == 0) {
            immersionBar.l = 2
        }
        immersionBar.h.h = binding.backTv
        immersionBar.d()

        binding.backTv.setOnClickListener(ClickDispatcher(this, 0x1b))

        // Records load on the lifecycle scope and stop with the activity.
        lifecycleScope.launch(block = RewardRecordLoader(this, null))

        EventTracker.getInstance().logEventWithValue("page_view", "details_spin")
    }

    /**
     * Returns a new list in which every record with the award's id takes the award's status. All
     * other fields and records are kept, and if no id matches the result equals the input.
     */
    private fun updateAwardInList(list: List<AwardRecord>, award: AwardRecord): List<AwardRecord> {
        return list.map {
            if (it.id == award.id) {
                it.copy(status = award.status)
            } else {
                it
            }
        }.toList()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The event is logged after the super call has already begun finishing the activity.
        EventTracker.getInstance().logEvent("detail_back_spin")
    }
}
