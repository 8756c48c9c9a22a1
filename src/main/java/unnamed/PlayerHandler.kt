package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import kotlinx.coroutines.launch

/**
 * The detail player's handlers. Kind 1 (progressHandler): message 1 publishes the playing position
 * to progressFlow and comes again in 500 ms while the video plays. Kind 0 (mHandler) has no
 * messages of its own.
 */
class PlayerHandler(
    private val player: DetailMedia3Player,
    looper: Looper,
    private val kind: Int
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 1 || kind != 1) return
        val exoPlayer = player.exoPlayer ?: return
        val position = exoPlayer.currentPosition
        val buffered = exoPlayer.bufferedPosition
        val duration = exoPlayer.duration
        player.mScope.launch { emitPlayEvent(position, buffered, duration) }
        if (exoPlayer.isPlaying) sendEmptyMessageDelayed(1, 500L)
    }
}
