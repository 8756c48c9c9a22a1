package unnamed

import android.view.View
import androidx.media3.common.Player
import androidx.media3.common.text.Cue

/**
 * The recommend player's listener: the bound item's cover gives way once the video plays, progress is
 * polled on each play/pause, and subtitles go to the item's own subtitle view (the PlayerView's is hidden).
 */
class PlayerListener(private val host: PlaybackFlows) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Logger.log("RecommendMedia3ExoPlay", "onIsPlayingChanged() called with: isPlaying = $isPlaying")
        if (isPlaying) {
            host.currentHolder?.coverView?.visibility = View.GONE
        }
        host.pollProgress()
    }

    override fun onCues(cues: List<Cue>) {
        host.currentHolder?.subtitleView?.setCues(cues)
    }
}
