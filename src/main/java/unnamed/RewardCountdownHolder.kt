package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.zenvovia.happy.look.reward.activity.RewardActivity

/** The ad button's wait shown second by second (CompositeHolder's kind 12, ActionCountDownTimer's mode 0). */
class RewardCountdownHolder(private val activity: RewardActivity) {
    fun updateCountdown(remaining: Long) {
        val binding = activity.mBinding
        // At zero the countdown switches to the finished style and label. Otherwise it shows
        // seconds, for example 5 becomes "5s".
        if (remaining == 0L) {
            binding.prizeLeftBg.setBackgroundResource(R.drawable.reward_left_bg)
            binding.prizeLeftTopTv.setTextColor(activity.resources.getColor(R.color.white))
            binding.prizeLeftMiddleTv.setTextColor(activity.resources.getColor(R.color.white))
            binding.prizeLeftMiddleTv.text = activity.getString(R.string.reward_watch_ads)
        } else
            binding.prizeLeftMiddleTv.text = "${remaining.toString()}s"
    }
}
