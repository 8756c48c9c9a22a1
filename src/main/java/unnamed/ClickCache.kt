package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

/**
 * The ad clicks of this run by impression id (AdReporter's first_click). Clicks are recorded by
 * ClickTask on ImpressionTracker's executor.
 */
class ClickCache private constructor() {
    private val clicked = ConcurrentHashMap.newKeySet<String>()

    /** True when that impression was clicked before. */
    fun check(impressionId: String?): Boolean = impressionId != null && clicked.contains(impressionId)

    fun recordClick(impressionId: String?) {
        if (impressionId != null) clicked.add(impressionId)
    }

    companion object {
        private val instance = ClickCache()

        @JvmStatic
        fun getInstance(context: Context?): ClickCache = instance
    }
}
