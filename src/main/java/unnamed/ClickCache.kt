package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The ad clicks of this run by impression id (AdReporter's first_click), and the placement each
 * impression was shown in. Clicks are recorded by ClickTask on its own thread.
 */
class ClickCache private constructor() {
    private val clicked = ConcurrentHashMap.newKeySet<String>()

    /** impression id -> the placement (scene) its ad was shown in. */
    @JvmField
    val placements = ConcurrentHashMap<String, String>()

    /** True when that impression was clicked before. */
    fun check(impressionId: String?): Boolean = impressionId != null && clicked.contains(impressionId)

    fun recordClick(impressionId: String?) {
        if (impressionId != null) clicked.add(impressionId)
    }

    companion object {
        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        private val instance = ClickCache()

        @JvmStatic
        fun getInstance(context: Context?): ClickCache = instance
    }
}
