/*
 * Runs one of several drama detail screen actions chosen by kind, and returns either a built
 * object or Unit. Kinds 1 and 2 build the episode adapter and the view model, kind 3 decides
 * whether to preload the next chapter, kind 4 closes the recommend dialog and shows an
 * interstitial ad, and every other kind resolves the entry source and then finishes the screen
 * with a report.
 */
package unnamed

import android.text.TextUtils

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * This is a zero-argument function returning Any, so the kind alone decides what each call
 * produces.
 */
class DramaDetailAction(val activity: DramaDetailActivityForB, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (this.`kind`) {
        0 -> {
            // Kinds 0, 5 and the default share this same two-step exit, with the entry source
            // resolved before finishing.
            activity.resolveEntrySource()
            activity.finishAndReport()
            Unit
        }
        1 -> EpisodeAdapter(activity.rewardUnlockHelper)
        2 -> ViewModelProvider(activity).get(DramaDetailViewModel::class.java)
        3 -> {
            // Preloading is only considered when no chapter is already preloaded.
            if(activity.preloadedChapter == null){
                var enable = 0
                try {
                    val remoteConfig = RemoteConfigManager2.getStringValue("preload_next_chapter_enable")
                    // A missing or empty config value counts as enabled.
                    val json = if (TextUtils.isEmpty(remoteConfig)) "{\"enable\":1}" else remoteConfig
                    val jsonObject = JSONObject(json)
                    if (jsonObject.optInt("enable") == 1) {
                        enable = 1
                    }
                } catch (e: Exception) {
                    // Malformed JSON leaves enable at 0, so a parse error turns preloading off.
                    e.printStackTrace()
                }
                if (enable == 0) {
                    Logger.log("DramaDetailActivity", "PreloadNext closed")
                } else {
                    // A non-positive preload count is logged together with the current chapter
                    // index instead of preloading.
                    if (activity.preloadCount <= 0) {
                        Logger.log("DramaDetailActivity", "preloadNextChapter() called error preLoadRetryCount : ${activity.preloadCount} ," +
                                "" + activity.currentChapter?.chapter_index)
                    } else {
                        // The preload runs in the activity's lifecycle scope, so it is cancelled
                        // when the activity is destroyed.
                        activity.lifecycleScope.launch {
                            activity.preloadNextChapter()
                        }
                    }
                }
            }
            Unit
        }
        4 -> {
            activity.getMRecommendDialog()?.dismissIfAlive(activity)
            // The ad gets two follow-up callbacks on the same activity: kind 6, which falls into
            // the default exit branch, and a DramaDetailLambda with kind 7.
            DramaPlayAdManager.showInterstitialAd(activity, DramaDetailAction(activity, 6), DramaDetailLambda(activity, 7))
            Unit
        }
        5 -> {
            activity.resolveEntrySource()
            activity.finishAndReport()
            Unit
        }
        else -> {
            activity.resolveEntrySource()
            activity.finishAndReport()
            Unit
        }
    }
}
