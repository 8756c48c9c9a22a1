/*
 * Shows a result dialog after a reward spin, with a wheel that keeps turning behind it, and
 * reports the user's choice through a callback. The prize type picks the coin or ad-free wording
 * and logs a matching page view. Each button records its choice in selectedIndex before
 * dismissing. The dismiss listener stops the animation and reports false only when nothing was
 * recorded. So the callback gets true for spin again, false for close or redeem, and is not called
 * for the coin keep-watching button.
 */
package unnamed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.zenvovia.happy.look.reward.PrizeConfig
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

class RewardSpinDialog(
    val activity: RewardActivity,
    val prizeConfig: PrizeConfig,
    val callback: SpinResultCallback
) : BaseBindingDialog<DialogRewardSpinBinding>(activity) {

    /**
     * Stays null until a button is pressed: 0 means spin again and 1 means the primary action. The
     * dismiss listener uses null to tell a plain close apart from a button press.
     */
    var selectedIndex: Int? = null
    var animator: ObjectAnimator? = null

    override fun createBinding(): DialogRewardSpinBinding {
        return DialogRewardSpinBinding.inflate(layoutInflater)
    }

    override fun onBindingReady(binding: DialogRewardSpinBinding) {
        // 启动大转盘旋转动画（不管怎样都先转起来）
        val wheelAnimator = ObjectAnimator.ofFloat(
            binding.wheelImage,
            "rotation",
            0f,
            360f
        ).apply {
            interpolator = LinearInterpolator()
            // One full turn every 6 s, repeated until the dialog is dismissed. The linear
            // interpolator keeps the speed even across each restart.
            duration = 6_000L
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            start()
        }

        // Kept so the dismiss listener can cancel the infinite animation.
        animator = wheelAnimator
        
        // 根据奖品类型设置文案和按钮
        when (prizeConfig.type) {
            "coin" -> {
                // 金币奖励文案
                binding.titleText.text = activity.getString(R.string.reward_dialog_coins_title, prizeConfig.value.toString())
                binding.bodyText.text = activity.getString(R.string.reward_dialog_coins_body)
                binding.secondaryButton.text = activity.getString(R.string.reward_once_more)
                binding.primaryButton.text = activity.getString(R.string.reward_keep_watching)
                EventTracker.getInstance().logEventWithParams(
                    "page_view",
                    mapOf(
                        kotlin.Pair("page_view", "coin_popup_spin"),
                        kotlin.Pair("coin_name", prizeConfig.name),
                        kotlin.Pair("coin_value", prizeConfig.value.toString())
                    )
                )
            }
            else -> {
                // 免广告奖励文案
                binding.titleText.visibility = View.GONE
                // The ad-free variant hides the title and puts the prize value into the body text
                // instead.
                binding.secondaryButton.text = activity.getString(R.string.reward_spin_again)
                binding.bodyText.text = activity.getString(R.string.reward_dialog_free_time_body, prizeConfig.value.toString())
                binding.primaryButton.text = activity.getString(R.string.reward_redeem_it)
                EventTracker.getInstance().logEventWithParams(
                    "page_view",
                    mapOf(
                        kotlin.Pair("page_view", "ad_free_popup_spin"),
                        kotlin.Pair("coin_name", prizeConfig.name),
                        kotlin.Pair("coin_value", prizeConfig.value.toString())
                    )
                )
            }
        }
        
        // 按钮点击处理
        binding.secondaryButton.setOnClickListener { 
            handleSecondaryButtonClick()
        }
        binding.primaryButton.setOnClickListener { 
            handlePrimaryButtonClick()
        }
        binding.closeButton.setOnClickListener { dismiss() }

        // Runs on every dismiss, including those the button handlers start. Those handlers set
        // selectedIndex first, so this reports false only for the close button or any other
        // dismissal.
        setOnDismissListener {
            animator?.cancel()
            if (selectedIndex == null) {
                callback.invoke(false)
            }
        }
    }
    
    private fun handleSecondaryButtonClick() {
        // Both branches act the same way: record the choice, report true, then dismiss. The
        // callback therefore runs before the listener, and the listener stays silent.
        when (prizeConfig.type) {
            "coin" -> {
                // 再转一次
                selectedIndex = 0
                callback.invoke(true)
                dismiss()
            }
            else -> {
                // 再转一次
                selectedIndex = 0
                callback.invoke(true)
                dismiss()
            }
        }
    }
    
    private fun handlePrimaryButtonClick() {
        // In the coin branch nothing is reported here. Setting selectedIndex also stops the
        // dismiss listener from reporting, so the callback is never invoked for keep watching.
        when (prizeConfig.type) {
            "coin" -> {
                // 继续刷剧
                selectedIndex = 1
                dismiss()
            }
            else -> {
                // 立即兑换
                selectedIndex = 1
                // Redeem is reported as false, the same value a plain close produces.
                callback.invoke(false)
                dismiss()
            }
        }
    }
}
