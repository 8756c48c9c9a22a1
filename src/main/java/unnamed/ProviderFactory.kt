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
 * Constructor kinds return a new instance on each call; kinds 8 to 12 give the JSON element
 * descriptors (the served serializers') that QueryDispatcher's kind 18 defers to. The kinds that
 * give library values (Room's invalidation tracker and SQLite, Compose locals) and the app kinds
 * that read members this version lacks stand in ProviderFactoryLibraryKinds.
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
      8 -> kotlinx.serialization.json.JsonPrimitive.serializer().descriptor
      9 -> kotlinx.serialization.json.JsonNull.serializer().descriptor
      10 -> kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", kotlinx.serialization.descriptors.PrimitiveKind.STRING)
      11 -> kotlinx.serialization.json.JsonObject.serializer().descriptor
      12 -> kotlinx.serialization.json.JsonArray.serializer().descriptor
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
