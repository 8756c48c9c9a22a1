/*
 * Runs one of several small actions behind a no-argument function, picked by the id given at
 * construction. Each branch casts the stored target to the type its action needs, then acts on it
 * or returns a value from it. Branch 11 reads a remote config flag to decide whether to preload
 * the next drama item.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.reward.activity.RewardActivity
import com.zenvovia.happy.look.ui.activity.WebActivity
import com.zenvovia.happy.look.ui.search.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import kotlin.reflect.KType

/**
 * Each id selects one action, and target must have the type that action casts it to, or a
 * ClassCastException follows. The ids that stood for library internals (a class path's roots, Room,
 * SavedState, kotlinx-serialization's descriptor) are in FunctionDispatcherKinds.
 */
class FunctionDispatcher(@JvmField val target: Any?, @JvmField val id: Int)
    : Function0<Any?> {
    /**
     * Returns Unit for side-effect branches, a new adapter for 6, the target itself for 7 and a
     * type's classifier for 9; every other id finishes a WebActivity.
     */
    override operator fun invoke(): Any? {
        return when (id) {
            1 -> run {
                val activity = target as RewardActivity
                activity.updateRemainingCoins()
                activity.startCountDown()
                Unit
            }
            6 -> run {
                val activity = target as SearchActivity
                SearchResultAdapter(activity, activity.lifecycleScope)
            }
            7 -> run {
                target
            }
            // Only index 0 is read, so an empty list throws IndexOutOfBoundsException, and the
            // classifier may be null.
            9 -> run {
                ((target as ArrayList<*>)[0] as KType).classifier
            }
            11 -> run {
                val fragment = target as ShortVideoFragment
                fun isPreloadEnabled(): Boolean {
                    return try {
                        val config: String = RemoteConfigManager2.getStringValue("preload_next_chapter_enable")
                        // An empty or null config counts as enabled, so preloading is on by
                        // default, while malformed JSON or a failing lookup lands in the catch and
                        // turns it off.
                        val json: String = if (TextUtils.isEmpty(config)) "{\"enable\":1}" else config
                        val obj = JSONObject(json)
                        obj.optInt("enable") == 1
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }

                val isOpen = isPreloadEnabled()
                if (isOpen) {
                    // getOrNull gives null past the end, so the last item preloads nothing; for
                    // example, position 4 in five items asks for index 5 and gets null.
                    val item = fragment.items.getOrNull(fragment.position + 1) as DramaInfoItem?
                    if (item != null) {
                        // The preload runs in the fragment's lifecycle scope, so it is cancelled
                        // when that lifecycle is destroyed.
                        @Suppress("UNCHECKED_CAST")
                        fragment.lifecycleScope.launch(block = DramaPreloadSuspend(item, null) as suspend CoroutineScope.() -> Unit)
                    }
                } else {
                    AppLogger.log(fragment.TAG, "PreloadNext closed")
                }
                Unit
            }
            else -> run {
                (target as WebActivity).finish()
                Unit
            }
        }
    }
}
