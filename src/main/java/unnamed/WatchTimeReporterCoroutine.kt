/*
 * Waits mEffectiveViewingTime milliseconds, then counts one more really watched episode on the
 * activity and starts an IO refresh for the drama. It then fires a tracking event for every
 * configured episode threshold the count has reached. Thresholds come from the remote string
 * "episodes_for_adjust_event", parsed by Gson, or from a built-in JSON when that string is empty.
 * When report_once is 1, each token is recorded in SharedPreferences so its event fires only once.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import com.zenvovia.happy.look.ui.detail.bean.EpisodesAdjustEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun reportWatchTime(activity: DramaDetailActivityForB){
    val effectiveViewingTimeLazy = activity.mEffectiveViewingTime
    delay(effectiveViewingTimeLazy)
    activity.allRealWatchedCount = activity.allRealWatchedCount + 1
    // The refresh runs in a new scope that nothing owns. This function does not wait for it, and
    // cancelling the caller does not stop it.
    CoroutineScope(Dispatchers.IO).launch {
        EpisodeWatchedRefresh(activity.dramaInfoItem.drama_id).refresh()
    }
    Logger.log("DramaDetailActivity", "allRealWatchedCount update :" + activity.allRealWatchedCount)
    var episodesForAdjustEvent: EpisodesAdjustEvent? = null
    try {
        val remoteValue = RemoteConfigManager2.getStringValue("episodes_for_adjust_event")
        // Fallback configuration used when the remote value is empty.
        val json = if (TextUtils.isEmpty(remoteValue))
            "{\"report_once\":1,\"report\":[{\"episodes\":10,\"token\":\"EVENT_TOKEN_1\"},{\"episodes\":20,\"token\":\"EVENT_TOKEN_2\"},{\"episodes\":40,\"token\":\"EVENT_TOKEN_3\"},{\"episodes\":60,\"token\":\"EVENT_TOKEN_4\"},{\"episodes\":100,\"token\":\"EVENT_TOKEN_5\"},{\"episodes\":200,\"token\":\"EVENT_TOKEN_6\"},{\"episodes\":500,\"token\":\"EVENT_TOKEN_7\"},{\"episodes\":1000,\"token\":\"EVENT_TOKEN_8\"},{\"episodes\":2000,\"token\":\"EVENT_TOKEN_9\"},{\"episodes\":5000,\"token\":\"EVENT_TOKEN_10\"}]}"
        else
            remoteValue
        // Any failure while reading or parsing leaves episodesForAdjustEvent null, and is only
        // logged, so no events are sent.
        episodesForAdjustEvent = Gson().fromJson(json, EpisodesAdjustEvent::class.java)
    } catch (e: Exception) {
        Logger.log("RemoteConfigManager", "getEpisodesForAdjustEvent Exception: " + e.message)
    }
    if (episodesForAdjustEvent != null) {
        val reportOnce = episodesForAdjustEvent.reportOnce == 1
        // Sorting fires thresholds from lowest up. A count of 25 against the built-in list matches
        // the 10 and 20 entries.
        for (report in episodesForAdjustEvent.report.sortedBy { it.episodes }) {
            // Without report_once, every call repeats the event for each threshold already passed.
            if (activity.allRealWatchedCount >= report.episodes && !TextUtils.isEmpty(report.token)) {
                if (reportOnce) {
                    val sp = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                    // A threshold already reported is skipped, and the loop goes on to the next
                    // one.
                    if (sp.getBoolean("report_episodes_" + report.token, false)) {
                        continue
                    }
                    // The flag is written before logEvent, so a threshold stays marked as reported
                    // even if logging throws.
                    sp.edit().putBoolean("report_episodes_" + report.token, true).apply()
                }
                val tracker = EventTracker.getInstance()
                // The name uses the threshold rather than the current count, for example
                // Drama_Play_20_episode.
                val eventName = "Drama_Play_" + report.episodes + "_episode"
                try {
                    tracker.logEvent(eventName)
                } catch (e: Exception) {
                }
            }
        }
    }
}
