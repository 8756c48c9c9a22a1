/*
 * One click handler serves several player controls, and its type picks the action. Type 0 toggles
 * play and pause, 1 logs an event and plays the adjacent chapter, and 2 opens the detail screen
 * through playCallback. Any other value collects the current media item. All player state is read
 * from, and written back to, the shared PlayerController.
 */
package unnamed

import android.view.View
import android.widget.ImageView

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

/**
 * 数据统一由 PlayerController 提供。
 */
class PlayerClickListener(
    private val controller: PlayerController,
    private val type: Int // 0: play/pause, 1: watch all, 2: open detail, else: collect
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val player = controller.player
                val handler = controller.eventHandler
                // Pausing shows the cover and cancels any pending message 1. Resuming removes the
                // old message first and reschedules it after 3000 ms, so at most one is queued.
                if (player?.isPlaying == true) {
                    controller.pause()
                    controller.viewHolder?.coverIv?.visibility = View.VISIBLE
                    handler.removeMessages(1)
                } else {
                    controller.autoResume()
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 3000L)
                }
            }
            1 -> {
                EventTracker.getInstance().logEvent("short_watch_all_click")
                controller.playAdjacentChapter(false)
            }
            // Nothing happens when there is no current media item. The first frame is used as the
            // image, falling back to drama_cover when it is empty.
            2 -> controller.mediaItem?.let { item ->
                controller.playCallback?.onItemClick(
                    DetailItemForPlay(
                        item.drama_id,
                        item.drama_title,
                        item.first_frame.ifEmpty { item.drama_cover },
                        item.chapter_id,
                        "",
                        item.chapters,
                        item.chapter_index,
                        item.play_url,
                        preview_end_time = item.preview_end_time,
                    )
                )
            }
            else -> controller.mediaItem?.let { item ->
                CollectHelper.collectMovie(view.context, item, view as ImageView, true, true) {
                    // After collecting, the status view is refreshed with true.
                    controller.updateStatusView(true)
                }
            }
        }
    }
}
