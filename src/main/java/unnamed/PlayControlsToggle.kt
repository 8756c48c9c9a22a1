package unnamed

import android.view.View
import kotlinx.coroutines.launch

/**
 * Type 0 starts playback or toggles the controls. Any other type only loads shorts when invoked
 * with true.
 */
internal class PlayControlsToggle(private val controller : PlayerController, private val type : Int) : (Boolean) -> Unit{
    override fun invoke(visible: Boolean) {
        when (type) {
            0 -> {
                if (visible) {
                    // If any needed piece is missing, this returns without playing.
                    val item = controller.mediaItem ?: return
                    val holder = controller.viewHolder ?: return
                    val root = holder.root ?: return
                    val ctx = root.context ?: return
                    // The callback is a type 1 toggle, so invoking it with true launches
                    // ShortsLoadCoroutine.
                    PlayerRepository.playMedia(ctx, item, controller.viewHolder?.cover, true, true, PlayControlsToggle(controller, 1))
                } else {
                    val h = controller.viewHolder
                    val eventH = controller.eventHandler
                    if (h?.controls?.visibility == View.VISIBLE) {
                        h.controls?.visibility = View.GONE
                        eventH.removeMessages(1)
                    } else {
                        h?.controls?.visibility = View.VISIBLE
                        // Removing message 1 before re-posting it keeps a single pending message,
                        // 3000 ms after the latest show.
                        eventH.removeMessages(1)
                        eventH.sendEmptyMessageDelayed(1, 3000)
                    }
                }
            }
            else -> {
                if (visible) {
                    controller.scope.launch {
                        ShortsLoadCoroutine(controller).run()
                    }
                }
            }
        }
    }
}
