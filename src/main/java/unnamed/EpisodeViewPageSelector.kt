/*
 * Runs as a suspend block when a feed page becomes selected. It waits for that page's view holder,
 * points the fragment's shared player at the episode, then counts swipes to decide whether to show
 * or preload an interstitial ad. Position, swipeCount, player and items all live on the fragment,
 * so each run builds on the count the previous one left. Playback failures are logged and reported
 * without stopping the ad step.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import com.zenvovia.happy.look.ui.media3play.feedlist.ListMedia3PlayViewPage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements a suspend function type, so an instance can be passed straight to launch.
 */
class EpisodeViewPageSelector(
    page: ListMedia3PlayViewPage,
    position: Int,
    orientation: Int
) : suspend (CoroutineScope) -> Unit {

    private val position: Int
    private val orientation: Int
    private val page: ListMedia3PlayViewPage

    init {
        this.page = page
        this.position = position
        this.orientation = orientation
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val page = page
        val position = position
        val orientation = orientation
        var holder: RecyclerView.ViewHolder? = page.recyclerView.findViewHolderForAdapterPosition(position)
        // The holder may not be laid out yet: retry up to 10 times, 200 ms apart
        var i: Int = 0
        // Once a holder is found, the remaining passes skip the delay, so the wait is at most 10 ×
        // 200 ms = 2 s.
        while (i < 10) {
            if (holder == null) {
                Log.d(page.TAG, "viewCallBack: null")
                delay(200)
                holder = page.recyclerView.findViewHolderForAdapterPosition(position)
            }
            i++
        }
        // If the holder is still null after the retries, or is not a FeedViewHolder, the method
        // returns without touching the player or the swipe count.
        val vm = (holder as? FeedViewHolder) ?: return
        val listener = page.pageListener ?: return
        // This cast sits outside the try, so a listener of another type throws out of invoke.
        val fragment = (listener as PageSelectedListener).fragment
        val logTag = fragment.TAG
        Log.d(logTag, "onViewPagePageSelected: orientation : $orientation episodeInfo : $position")
        fragment.position = position
        fragment.refreshTimer()
        try {
            fragment.player?.pause()
            fragment.lifecycleScope.launch { resetProgress() }
            // An index outside items throws here and lands in the catch below.
            val dramaInfo = fragment.items[position]
            val player = fragment.player
            val playerLayout = vm.playerLayout
            player?.bindView(playerLayout)
            val mediaItem = PlayMediaItem(
                dramaInfo.drama_id,
                dramaInfo.drama_title,
                dramaInfo.drama_cover,
                dramaInfo.first_frame,
                dramaInfo.chapter_id,
                dramaInfo.chapter_name,
                dramaInfo.chapters,
                dramaInfo.chapter_index,
                dramaInfo.play_url,
                dramaInfo.sublist,
                dramaInfo.drama_intid
            )
            fragment.player?.setMediaItem2(mediaItem, fragment.resumed)
            val activity = fragment.activity
            if (activity != null) {
                CollectHelper.collectMovie(activity, mediaItem, playerLayout.collectImg, false, true)
            }
            Log.d(logTag, "onViewPagePageSelected: onResume:" + fragment.resumed)
        } catch (e: Exception) {
            Log.d(logTag, "toggleSurfaceView: $e")
            EventTracker.getInstance().logEventWithParams(
                "drama_play_exception",
                mapOf("from" to "short", "reason" to e.message)
            )
        }
        // Landing on the first page resets the counter and every other selection adds one, so
        // pages 0, 1, 2, 3 give counts 0, 1, 2, 3.
        if (position == 0) {
            fragment.swipeCount = 0
        } else {
            fragment.swipeCount++
        }
        val swipeCount = fragment.swipeCount
        val adsSwipeCount =
            try {
                val config = RemoteConfigManager2.getStringValue("ads_swipe_count_config")
                val countStr = if (TextUtils.isEmpty(config)) "{\"count\":3}" else config
                // An empty setting falls back to 3 and bad JSON also gives 3. An object without
                // count yields 0, which any swipe count meets.
                JSONObject(countStr).optInt("count")
            } catch (e: Exception) {
                e.printStackTrace()
                3
            }
        // With the default of 3, the ad path is reached on the fourth selected page counted from
        // page 0.
        if (swipeCount >= adsSwipeCount) {
            val activity = fragment.activity
            // A failed lookup leaves pid null, and that null is still passed to isAdReady and to
            // the load call.
            val pid = try {
                AppRegistry.getInstance(AdManager.context).getPlacementId("interstitial")
            } catch (e: Exception) {
                null
            }
            if (AdManager.isAdReady(activity, pid)) {
                AdManager.showInterstitialAd(fragment.mContext, pid, "shorts_swipe", ShortsPageListener(fragment))
            } else {
                // Not ready: request a load unless this pid is the current one
                if (!TextUtils.equals(pid, AdManager.currentPid)) {
                    val context: Context = AppContextHolder.getContext()
                    val loadListener = AdLoadListener()
                    AppRegistry.getInstance(context).load(pid, loadListener)
                }
            }
        }
        // Logged on every selection that gets past the holder check, whether or not an ad was
        // considered.
        EventTracker.getInstance().logEvent("short_flip_show")
    }
}
