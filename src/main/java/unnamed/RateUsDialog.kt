/*
 * Shows a rate-us dialog that cannot be cancelled, and fills an empty title, text or button label
 * from string resources. The button hands off to RateAppManager, resets its state and closes the
 * dialog. The close icon only dismisses. When the button label was left empty, it also logs a
 * rate_show event tagged from RateSource.source and then clears that source.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import com.teltavik.estory.free.reader.dreame.gp.us.R

class RateUsDialog(mActivity: Activity) : BaseBindingDialog<DialogRateUsBinding>(mActivity) {
    var activity = mActivity
    var title = ""
    var content = ""
    var buttonText= ""

    override fun createBinding(): DialogRateUsBinding {
        return DialogRateUsBinding.bind(LayoutInflater.from(activity).inflate(R.layout.dialog_rate_us, null))
    }

    override fun onBindingReady(binding: DialogRateUsBinding) {
        binding.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // The rating flow is requested with a no-op callback, then the manager state is reset
            // before the dialog is dismissed.
            btnRateUs.setOnClickListener {
                RateAppManager.showRateDialog(activity = activity) {}
                RateAppManager.resetState()
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
            if (TextUtils.isEmpty(title)) {
                title = activity.getString(R.string.rate_watched_5_episodes_title)
            }
            if (TextUtils.isEmpty(content)) {
                content = activity.getString(R.string.rate_watched_5_episodes_content)
            }
            if (TextUtils.isEmpty(buttonText)) {
                buttonText = activity.getString(R.string.rate_now)
                // Maps the shared source code to a tag, so 2 gives "80%_watch"; unknown values,
                // including the -1 reset, give "other".
                val fromPage = when (RateSource.source) {
                    0 -> "5_watch"
                    1 -> "10%_watch"
                    2 -> "80%_watch"
                    3 -> "recommend_popup"
                    4 -> "new_popup"
                    5 -> "history"
                    6 -> "favorite"
                    7 -> "fovorite_list"
                    else -> "other"
                }
                EventTracker.getInstance().logEventWithParams(
                    "rate_show",
                    mapOf(

                            "fromPage" to fromPage
                        )

                )
                // Cleared so that a later dialog given no new source logs "other".
                RateSource.source = -1
            }
            tvRateTitle.text = title
            tvRateDes.text = content
            btnRateUs.text = buttonText
        }
    }

}
