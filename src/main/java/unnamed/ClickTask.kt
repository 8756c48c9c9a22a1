package unnamed

import android.content.Context

/** Records one ad click (kind 2) of that impression in the click cache of the tracker's context. */
class ClickTask(val kind: Int, private val tracker: ImpressionTracker, private val impressionId: String?) : Runnable {
    override fun run() {
        if (kind == 2) ClickCache.getInstance(tracker.loadCallback as Context?).recordClick(impressionId)
    }
}
