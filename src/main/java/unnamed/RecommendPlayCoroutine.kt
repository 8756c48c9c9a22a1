/*
 * Builds a Media3 HLS media item for a recommended video and loads it on the main thread. The play
 * URL is appended to the backend host's base. When the item has subtitles, only the first entry is
 * attached, as an English WebVTT track selected by default. The current holder's player and cover
 * views are made visible, and a load-start event is logged, before the switch to Dispatchers.Main
 * to call loadMedia.
 */
package unnamed

import android.net.Uri
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 播放推荐列表内视频
 */
suspend fun PlaybackFlows.recommendPlayCoroutine(mediaUrl: String?, recommendPlayItem: PlayMediaItem) {
    mediaItem = recommendPlayItem
    val mediaItem2: MediaItem
    val url = BackendHost.url("https://api.service.example/") + recommendPlayItem.play_url
    // A null sublist and an empty sublist both take the else branch, which has no subtitles.
    if (recommendPlayItem.sublist?.isNotEmpty() == true) {
        val subtitleUrl = recommendPlayItem.sublist[0].url
        Logger.log("RecommendMedia3ExoPlay", "setMediaItem() called with: subtitleUrl = $subtitleUrl")
        val subtitleConfiguration = MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitleUrl))
            .setMimeType(MimeTypes.TEXT_VTT)
            .setLanguage("en")
            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
            .build()
        mediaItem2 = MediaItem.Builder()
            .setUri(url)
            .setSubtitleConfigurations(listOf(subtitleConfiguration))
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build()
    } else {
        mediaItem2 =
            MediaItem.Builder().setUri(url).setMimeType(MimeTypes.APPLICATION_M3U8).build()
    }
    currentHolder?.playerView?.visibility = View.VISIBLE
    currentHolder?.coverView?.visibility = View.VISIBLE
    EventTracker.getInstance().logEventWithParams("drama_play_start_load",
        mapOf("from" to "back_recommend"))


    // Only loadMedia is moved to Dispatchers.Main. The steps above run on the caller's dispatcher.
    withContext(Dispatchers.Main) {
        loadMedia(mediaItem2)
    }
}
