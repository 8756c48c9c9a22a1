package unnamed

import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.reward.activity.RewardActivity
import kotlinx.coroutines.launch

/** The reward screen's wheel: go starts a paid spin (startPlay); a stop frees the wheel and pays the prize (rotateEnd). */
class RotateListener(private val activity: RewardActivity) : SpinListener {
    override fun onSpinStart() {
        activity.startPlay()
    }

    override fun onSpinEnd(position: Int, des: String, interrupted: Boolean) {
        activity.mBinding.rotateLayout.setPlaying(false)
        if (!interrupted) {
            activity.lifecycleScope.launch(block = RewardRotateEnd(activity, position, des))
        }
    }
}
