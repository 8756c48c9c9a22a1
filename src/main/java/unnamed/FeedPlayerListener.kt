/*
 * Turns Media3 player callbacks into view and event updates on the host PlayerController. Subtitle
 * cues, the loading layout and the play icon are updated through the host's view holder. Playback
 * changes trigger overlay and progress calls on the host. Playing, playback-state and error
 * changes are each published through PlayEvents in a coroutine on the host scope, and errors are
 * also logged to EventTracker.
 */
package unnamed

import android.view.View

import com.teltavik.estory.free.reader.dreame.gp.us.R

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.text.Cue

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 播放器事件回调：Buffering/Ready/Error/Cues 与加载/字幕视图显隐。
 */
class FeedPlayerListener(val host: PlayerController) : Player.Listener {
    override fun onCues(cues: List<Cue>) {
        //字幕多行换行
        val subtitleCues = cues.map {
            val subtitleText =
                it.text.toString().replace("\\n", "\n")
            it.buildUpon().setText(subtitleText).build()
        }
        host.viewHolder?.SubtitleView?.visibility = View.VISIBLE

        host.viewHolder?.SubtitleView?.setCues(subtitleCues)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger.log("FeedListMedia3ExoPlay", "onIsPlayingChanged() called with: isPlaying = $isPlaying")
        // This launch uses the host scope's own dispatcher, while the state and error events below
        // are forced onto Main.
        host.scope.launch {
            PlayEvents.emitEvent(
                PlayingStateEvent(isPlaying)
            )
        }
        if (isPlaying) {
            host.showEndOverlay()
        }
    }


    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // scheduleProgress and resetOverlays are called inside with(PlayerController), so they
        // resolve in the scope of PlayerController's companion.
        with(PlayerController) { host.scheduleProgress() }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_IDLE -> {
                with(PlayerController) { host.resetOverlays() }
                Logger.log("FeedListMedia3ExoPlay", "onPlaybackStateChanged() called with: playbackState = STATE_IDLE")
            }

            Player.STATE_BUFFERING -> {
                host.viewHolder?.loadingLayout?.visibility = View.VISIBLE

                Logger.log(
                    "FeedListMedia3ExoPlay",
                    "onPlaybackStateChanged() called with: playbackState = STATE_BUFFERING"
                )
            }


            Player.STATE_ENDED -> {
                host.viewHolder?.playIv?.setImageResource(R.drawable.tt_new_play_video)
            }

            Player.STATE_READY -> {
                Logger.log(
                    "FeedListMedia3ExoPlay",
                    "onPlaybackStateChanged() called with: playbackState = STATE_READY"
                )
                // Once ready, the host resumes playback and shows its end overlay.
                host.autoResume()
                host.showEndOverlay()
            }
        }
        // Emitted after the when for every state, including states none of the branches handle.
        host.scope.launch(Dispatchers.Main) {
            PlayEvents.emitEvent(
                PlaybackStateEvent(playbackState)
            )
        }
        with(PlayerController) { host.scheduleProgress() }
    }

    override fun onPlayerError(error: PlaybackException) {
        Logger.log(
            "FeedListMedia3ExoPlay",
            "onPlayerError: ${error.errorCode} ${error.message} "
        )
        with(PlayerController) { host.resetOverlays() }
        EventTracker.getInstance().logEventWithParams(
            "drama_play_exception",
            mapOf(
                Pair("from", "short"),
                Pair("reason", "${error.errorCode}")
            )
        )
        host.scope.launch(Dispatchers.Main) {
            PlayEvents.emitEvent(
                PlayerErrorEvent(error.errorCode)
            )
        }
    }
}
