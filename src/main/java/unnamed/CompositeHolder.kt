package unnamed

import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.PageView

/**
 * Every method casts wrapped to the type it needs, so calling a method that does not match the
 * wrapped object throws ClassCastException. The kind value only picks branches in toString. Its
 * library parts (Vungle's interstitial adapter, ktor's header map, kotlinx-serialization's module
 * builder, Coil's memory cache, Glide's encoders, a SQLite wrapper) and a recommend click of
 * another version stand in CompositeHolderLibraryParts.
 */
class CompositeHolder(@JvmField var wrapped: Any?, val kind: Int) :
    DatabaseWrapper,
    ErrorHandler {
    constructor(kind: Int) : this(null, kind)
    /**
     * Kind 9 marks a named holder, which toString prints as Phase('name').
     */
    constructor(name: String) : this(name, 9)

    fun onDismissed() {
        with(wrapped as AppSupportHelper) {
            PageView.markChapterDownloaded(
                primary as PageView,
                secondary as String,
                tertiary as Logger
            )
        }
    }

    /**
     * This does the same work as onDismissed, so closing by either path marks the chapter.
     */
    override fun onClose() {
        with(wrapped as AppSupportHelper) {
            PageView.markChapterDownloaded(
                primary as PageView,
                secondary as String,
                tertiary as Logger
            )
        }
    }

    override fun onShow() {

    }

    fun updateCountdown(remaining: Long) {
        val activity = wrapped as RewardActivity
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

    override fun toString(): String {
        return when (kind) {
            9 -> "Phase('${wrapped as String}')"
            else -> super.toString()
        }
    }
}
