/*
 * Acts as a Boolean callback whose meaning depends on type, working on the PlayerController's
 * current item, view holder and event handler. When favouriting, it hands CollectHelper a type-1
 * instance as its callback. A later invocation of that instance with true starts the Shorts load
 * in the controller's scope.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.launch

/**
 * Type 0 with true favourites the drama (the feed's favourite through CollectHelper), with false
 * toggles the controls. Any other type runs the Shorts notification check when invoked with true.
 */
internal class PlayControlsToggle(private val controller : PlayerController, private val type : Int) : (Boolean) -> Unit{
    override fun invoke(visible: Boolean) {
        when (type) {
            0 -> {
                if (visible) {
                    // If the item, holder, root view or context is missing, favouriting is skipped
                    // silently.
                    val item = controller.mediaItem ?: return
                    val holder = controller.viewHolder ?: return
                    val root = holder.root ?: return
                    val ctx = root.context ?: return
                    CollectHelper.collectMovie(ctx, item, holder.collectImg, true, true, PlayControlsToggle(controller, 1))
                } else {
                    val h = controller.viewHolder
                    val eventH = controller.eventHandler
                    // Hiding cancels any pending message 1. Showing removes it and queues it again
                    // 3000 ms later, so each show restarts that timer instead of stacking
                    // messages.
                    if (h?.controlLayout?.visibility == View.VISIBLE) {
                        h.controlLayout?.visibility = View.GONE
                        eventH.removeMessages(1)
                    } else {
                        h?.controlLayout?.visibility = View.VISIBLE
                        eventH.removeMessages(1)
                        eventH.sendEmptyMessageDelayed(1, 3000)
                    }
                }
            }
            else -> {
                if (visible) {
                    controller.scope.launch {
                        ShortsLoadCoroutine(controller).load()
                    }
                }
            }
        }
    }
}
