package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zenvovia.happy.look.net.NetService
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Constructor kinds return a new instance on each call. The kinds that give library values (Room's
 * invalidation tracker and SQLite, Compose locals, kotlinx-serialization's JSON descriptors) and
 * the app kinds that read members this version lacks stand in ProviderFactoryLibraryKinds.
 */
class ProviderFactory(val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      2 -> {
        // Effective viewing time in milliseconds, 30 seconds when not configured.
        try {
          val config = RemoteConfigManager2.getStringValue("effective_viewing_time_config")
          // A config that is null or empty falls back to 30000 ms. A config without watched_time
          // gives 0 from optLong.
          val json = if (TextUtils.isEmpty(config)) "{\"watched_time\":30000}" else config
          JSONObject(json).optLong("watched_time")
        } catch (e: Exception) {
          e.printStackTrace()
          30000L
        }
      }
      3 -> Handler(Looper.getMainLooper())
      7 -> Unit
      // Each call creates its own single-thread executor, so results from kinds 13 and 14 never
      // share a thread.
      13 -> Executors.newSingleThreadExecutor().asCoroutineDispatcher()
      14 -> Executors.newSingleThreadExecutor().asCoroutineDispatcher()
      15 -> null
      22 -> PlaybackFlows()
      24 -> {
        val fragment: Fragment = ShortVideoFragment()
        val simpleName = ShortVideoFragment::class.java.simpleName
        // The page id argument is the class simple name, "ShortVideoFragment".
        fragment.arguments = bundleOf("KEY_BUNDLE_PAGE_ID" to simpleName)
        fragment
      }
      27 -> (ServiceLocator.getEntryPoint(AppContextHolder.getContext(), NetServiceEntryPoint::class.java) as AppComponent)
        .netServiceProvider.get() as NetService
      // the other kinds stand in ProviderFactoryLibraryKinds (left out)
      else -> null
    }
  }
}
