package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import kotlinx.coroutines.launch

/**
 * The feed player's two handlers. Kind 1 (progressHandler): message 1 publishes the playing
 * position to progressState and comes again in 500 ms while the video plays. Kind 0
 * (eventHandler): message 1 hides the page's controls.
 */
class ProgressHandler(
    private val controller: PlayerController,
    looper: Looper,
    private val kind: Int
) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 1) return
        if (kind == 0) {
            controller.viewHolder?.controlLayout?.visibility = View.GONE
            return
        }
        val player = controller.player ?: return
        val progress = PlayProgress(player.currentPosition, player.bufferedPosition, player.duration)
        controller.scope.launch { PlayerController.progressState.emit(progress) }
        if (player.isPlaying) sendEmptyMessageDelayed(1, 500L)
    }
}
