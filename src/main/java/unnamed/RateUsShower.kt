/*
 * Shows the rate-us dialog when all conditions allow. It checks a remote switch and then per-state
 * and daily limits. It picks the title, text and button by RateSource.source and logs a show
 * event. It then opens RateUsDialog and raises the daily count. State is shared through the passed
 * RateSource and RateUsFlag and through static RateSource fields. Any exception inside the try
 * ends the attempt silently.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.teltavik.estory.free.reader.dreame.gp.us.R

class RateUsShower(
    private val activity: Activity,
    private val state: RateSource,
    private val rateUsFlag: RateUsFlag,
) {
    /**
     * Call this on the main thread, because lifecycle observers must be added there. activity must
     * be an AppCompatActivity, or the cast throws before the try is reached.
     */
    fun show() {
        (activity as AppCompatActivity).lifecycle.addObserver(
            LifecycleResetObserver()
        )

        // Every exception from here on is swallowed, so a failing check or dialog simply shows
        // nothing.
        try {
            Logger.log("RateusUtil", "showRateUs Rate_Us_Value: ${RateSource.source}")
            //远程配置
            if (!RemoteConfigManager2.getBooleanValue("rate_us_enable", true)) {
                Logger.log("RateusUtil", "showRateUs rate_us close")
                return
            }
            // Returns early if this state has already shown, if source is -1, if the dialog has
            // shown twice under today's counter, or if the rate_us_show preference is set. For
            // example, a daily count of 2 stops here.
            if (state.showRate || RateSource.source == -1 || (AppUtils5.getDailyInt("rate_us_show_count") >= 2 || AppUtils5.getPreferences().getBoolean("rate_us_show", false))) {
                return
            }
            // These defaults stay when source is outside 0..7; then no "rate_show" event is
            // logged.
            var title: String = activity.getString(R.string.rate_watched_5_episodes_title)
            var content = activity.getString(R.string.rate_watched_5_episodes_content)
            var buttonText: String = activity.getString(R.string.rate_now)
            when (RateSource.source) {
                0 -> {
                    title = activity.getString(R.string.rate_watched_5_episodes_title)
                    content = activity.getString(R.string.rate_watched_5_episodes_content)
                    buttonText = activity.getString(R.string.rate_now)
                    EventTracker.getInstance().logEventWithParams("rate_show", mapOf(Pair("fromPage", AppUtils5.getEventLabel(RateSource.source))))
                }

                1 -> {
                    title = activity.getString(R.string.rate_watched_progress_10_title)
                    content = activity.getString(R.string.rate_watched_progress_10_content)
                    buttonText = activity.getString(R.string.rate_share_the_love)
                    EventTracker.getInstance().logEventWithParams("rate_show", mapOf(Pair("fromPage", AppUtils5.getEventLabel(RateSource.source))))
                }

                2 -> {
                    title = activity.getString(R.string.rate_watched_progress_80_title)
                    // Without dramaInfo, the default content stays, while the title and button
                    // switch to the 80% variant.
                    RateSource.dramaInfo?.let {
                        // The drama title, passed through formatContent with state, fills the
                        // string's format argument.
                        content = activity.getString(R.string.rate_watched_progress_80_content,
                            RateSource.formatContent(state, it.dramaTitle))
                    }

                    buttonText = activity.getString(R.string.rate_share_the_love)
                    EventTracker.getInstance().logEventWithParams("rate_show", mapOf(Pair("fromPage", AppUtils5.getEventLabel(RateSource.source))))
                }

                3 -> {
                    title = activity.getString(R.string.rate_recommend_title)
                    content = activity.getString(R.string.rate_recommend_content)
                    buttonText = activity.getString(R.string.rate_now)
                    EventTracker.getInstance().logEventWithParams("rate_show", mapOf(Pair("fromPage", AppUtils5.getEventLabel(RateSource.source))))
                }

                4 -> {
                    // Sources 3 and 4 show the same texts and differ only in the logged fromPage
                    // label.
                    title = activity.getString(R.string.rate_recommend_title)
                    content = activity.getString(R.string.rate_recommend_content)
                    buttonText = activity.getString(R.string.rate_now)
                    EventTracker.getInstance().logEventWithParams("rate_show", mapOf(Pair("fromPage", AppUtils5.getEventLabel(RateSource.source))))
                }

                5 -> { //his
                    title = activity.getString(R.string.rate_his_title)
                    content = activity.getString(R.string.rate_his_content)
                    buttonText = activity.getString(R.string.rate_give_feed_back)
                    EventTracker.getInstance().logEventWithParams("rate_show", mapOf(Pair("fromPage", AppUtils5.getEventLabel(RateSource.source))))
                }

                6 -> { //收藏
                    title = activity.getString(R.string.rate_collect_title)
                    // As with source 2, missing dramaInfo leaves the default content under the
                    // collect title.
                    RateSource.dramaInfo?.let {
                        content = activity.getString(R.string.rate_collect_content,
                            RateSource.formatContent(state, it.dramaTitle))
                    }

                    buttonText = activity.getString(R.string.rate_give_feed_back)
                    EventTracker.getInstance().logEventWithParams("rate_show", mapOf(Pair("fromPage", AppUtils5.getEventLabel(RateSource.source))))
                }

                7 -> { //watchList
                    title = activity.getString(R.string.rate_mylist_title)
                    content = activity.getString(R.string.rate_mylist_content)
                    buttonText = activity.getString(R.string.rate_give_feed_back)
                    EventTracker.getInstance().logEventWithParams("rate_show", mapOf(Pair("fromPage", AppUtils5.getEventLabel(RateSource.source))))
                }
            }


            // Both flags are set before the dialog is shown, so a later call with this state
            // returns early even if showIfAlive shows nothing.
            state.showRate = true
            rateUsFlag.flag = true
            val dialog = RateUsDialog(activity)
            dialog.activity = activity
            dialog.title = title
            dialog.content = content
            dialog.buttonText = buttonText
            dialog.showIfAlive(activity)

            // The count rises even if the dialog did not appear. Note that the value comes first
            // and the key second. For example, 1 becomes 2, and the check above then returns while
            // that daily count holds.
            AppUtils5.putDailyInt(
                AppUtils5.getDailyInt("rate_us_show_count") + 1,
                "rate_us_show_count"
            )
        } catch (e: Exception) {

        }
    }
}
