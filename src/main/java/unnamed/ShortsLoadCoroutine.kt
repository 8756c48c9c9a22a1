package unnamed

import android.app.Activity

class ShortsLoadCoroutine(
    private val controller: PlayerController,
) {
    suspend fun load(): Unit {
        // Nothing is asked when there is no view holder (no screen to ask from).
        val context = controller.viewHolder?.root?.context

        (context as? Activity)?.let { NotificationRetention.showIfNeeded(it, "shorts") {} }
    }
}
