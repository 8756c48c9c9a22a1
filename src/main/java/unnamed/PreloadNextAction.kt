package unnamed

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The Shorts tab's preload: unless remote config turns it off, the drama after the current
 * position is queued first for pre-caching.
 */
class PreloadNextAction(private val fragment: ShortVideoFragment) : () -> Unit {
    private fun isPreloadEnabled(): Boolean {
        return try {
            val config: String = RemoteConfigManager2.getStringValue("preload_next_chapter_enable")
            // Missing remote config counts as enabled, while a malformed value reaches the catch
            // and disables preloading.
            val json: String = if (TextUtils.isEmpty(config)) "{\"enable\":1}" else config
            JSONObject(json).optInt("enable") == 1
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun invoke() {
        if (isPreloadEnabled()) {
            // getOrNull gives null past the last item, so nothing is preloaded at the last position.
            val item = fragment.items.getOrNull(fragment.position + 1)
            if (item != null) {
                @Suppress("UNCHECKED_CAST")
                fragment.lifecycleScope.launch(block = DramaPreloadSuspend(item, null) as suspend CoroutineScope.() -> Unit)
            }
        } else {
            AppLogger.log(fragment.TAG, "PreloadNext closed")
        }
    }
}
