/*
 * Runs one shared ExoPlayer and PlayerView for a scrolling list of cards, moving the view into
 * whichever card is bound. bindItemView wraps a card binding in a PlayLayerView, detaches the view
 * from the old card, resets that card's cover and attaches the view to the new one. loadMedia and
 * playItem start playback, pollProgress starts a position reporter while the player is playing,
 * and releaseResources cancels those reporters and detaches the view. currentHolder, mediaItem and
 * sessionState are the state these calls share; releaseResources clears all three.
 */
package unnamed

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PlaybackFlows {

    @JvmField
    var context: Context? = null

    companion object {
        /** The one recommend player, kept across splash launches. */
        @JvmField
        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderFactory(22) as () -> PlaybackFlows)

        @JvmStatic
        fun getDefaultInstance(): PlaybackFlows = instance.value

        @JvmField
        val positionFlow = MutableStateFlow(PlayProgress(0L, 0L, 0L))
    }

    @JvmField
    var player: ExoPlayer? = null

    /**
     * Holds the progress reporter jobs, whose children releaseResources cancels; mainScope runs
     * playItem's coroutines.
     */
    @JvmField
    val playbackScope = CoroutineScope(Dispatchers.Main + Job())
    @JvmField
    var playerView: PlayerView? = null

    @JvmField
    val scene = "recommend_scene"

    @JvmField
    val mainScope = CoroutineScope(Dispatchers.Main + Job())
    @JvmField
    var currentHolder: PlayLayerView? = null

    fun bindItemView(binding: ViewBinding) {
        val holder = when (binding) {
            is ItemRecommendExoplayBinding -> {
                PlayLayerView(
                    rootLayout = binding.rootLayout,
                    playerView = binding.playerContainer,
                    subtitleView = binding.subtitleView,
                    coverView = binding.cover,
                    isLargeLayout = true
                )
            }

            is SmallCardBinding -> {
                PlayLayerView(
                    rootLayout = binding.rootLayout,
                    playerView = binding.playerView,
                    subtitleView = binding.SubtitleView,
                    coverView = binding.coverIv,
                    isLargeLayout = false
                )
            }

            is ListCardBinding -> {
                PlayLayerView(
                    rootLayout = binding.rootLayout,
                    playerView = binding.playerView,
                    subtitleView = binding.SubtitleView,
                    coverView = binding.coverIv,
                    isLargeLayout = true
                )
            }

            else -> null
        }

        if (holder != currentHolder) {
            // The shared view must leave its old container first, since an Android view with a
            // parent cannot be added to another.
            currentHolder?.playerView?.removeAllViews()

            currentHolder?.let { oldHolder ->
                val oldCover = oldHolder.coverView
                // Puts the old card back in its idle look: cover visible, any AnimatorSet kept in
                // its tag cancelled and dropped, scale back to 1.
                oldCover.visibility = View.VISIBLE
                val tag = oldCover.tag
                if (tag is AnimatorSet) {
                    tag.cancel()
                    oldCover.tag = null
                }
                oldCover.scaleX = 1f
                oldCover.scaleY = 1f
            }

            currentHolder = holder

            currentHolder?.playerView?.visibility = View.VISIBLE
            currentHolder?.coverView?.visibility = View.VISIBLE

            currentHolder?.playerView?.let { containerView ->
                containerView.removeAllViews()
                // -1 is MATCH_PARENT, so the player fills the container, which itself is set to
                // fill its parent.
                containerView.addView(playerView, -1, -1)
                containerView.layoutParams.width = -1
                containerView.layoutParams.height = -1
            }

            currentHolder?.subtitleView?.let { subtitleView ->
                subtitleView.setFixedTextSize(2, 11.0f)
                subtitleView.setStyle(CaptionStyleCompat(-1, 0, 0, 1, 0, null as Typeface?))
            }

            // The click listener is set only when the holder changes, on the new card's root.
            currentHolder?.rootLayout?.setOnClickListener(ClickDispatcher(this, 26))
        }
    }

    @JvmField
    var mediaItem: PlayMediaItem? = null

    @JvmField
    var sessionState: SessionState? = null

    /** Told which drama to open when the bound item is clicked. */
    @JvmField
    var playCallback: ItemActionListener? = null

    /** Plays [item] from its start on the shared player. */
    fun loadMedia(item: MediaItem) {
        // Does nothing when no player has been assigned.
        player?.setMediaItem(item)
        player?.prepare()
        player?.play()
    }

    fun pollProgress() {
        val operator = player
        if (operator != null) {
            // State 3 is the ready state; a player that is buffering, ended or paused starts no
            // reporter.
            if (operator.playbackState == 3 && operator.isPlaying) {
                // Each qualifying call launches its own reporter job in playbackScope.
                playbackScope.launch {
                    PlaybackPositionReporter(operator).reportPositions(this)
                }
            }
        }
    }

    fun playItem(item: PlayMediaItem) {
        val sceneKey = scene
        // Only a failure while launching reaches this catch; launch returns at once, so exceptions
        // thrown later inside recommendPlayCoroutine are not seen here.
        try {
            mainScope.launch(Dispatchers.Main) {
                recommendPlayCoroutine(sceneKey, item)
            }
        } catch (exception: Exception) {
            EventTracker.getInstance()
                .logEventWithValue("exoPlay_Exception", "recommend")
        }
    }

    /**
     * Copies the current media item into a DetailItemForPlay, with an empty chapter name; returns
     * null when no item is set.
     */
    fun buildDetailItem(): DetailItemForPlay? {
        val it = mediaItem
        if (it != null) {
            return DetailItemForPlay(
                drama_id = it.drama_id,
                drama_title = it.drama_title,
                drama_cover = it.drama_cover,
                chapter_id = it.chapter_id,
                chapter_name = "",
                chapters = it.chapters,
                chapter_index = it.chapter_index,
                play_url = it.play_url,
                preview_end_time = it.preview_end_time
            )
        }
        return null
    }

    fun pausePlayback() {
        // A player that is already paused returns early; with no player the check fails and the
        // pause call below is skipped by the null check.
        if (player?.isPlaying == false) return
        player?.pause()
    }

    fun releaseResources() {
        // Running progress jobs are cancelled, but the scope stays usable for later pollProgress calls.
        // mainScope stays active, and the player is emptied but not released.
        playbackScope.coroutineContext.cancelChildren()
        player?.clearMediaItems()
        currentHolder?.playerView?.removeAllViews()
        // With no current holder, the next bindItemView call always attaches the view to its card,
        // even the same one as before.
        currentHolder = null
        mediaItem = null
        sessionState = null
        Logger.log("RecommendMedia3ExoPlay", "releaseRes() called")
    }

}
