package unnamed

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.TriggerBasedInvalidationTracker
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.net.NetService
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.NewUserManger
import kotlinx.coroutines.asCoroutineDispatcher
import org.json.JSONObject
import java.util.concurrent.Executors

/**
 * Constructor kinds return a new instance on each call; any kind above 28 falls to the else
 * branch.
 */
class ProviderFactory(val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> DramaApplication.mTaskViewModel
      1 -> SessionStore()
      2 -> {
        // Effective viewing time in milliseconds, 30 seconds when not configured.
        try {
          val config = RemoteConfig.getString("effective_viewing_time_config")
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
      4 -> PreferenceCache()
      5 -> FrameworkSQLiteDatabase.m()
      6 -> FrameworkSQLiteDatabase.d()
      7 -> Unit
      8 -> DefaultPlaceholder
      9 -> DefaultTransition
      10 -> DefaultIndicator
      11 -> DefaultShape
      12 -> DefaultColors
      // Each call creates its own single-thread executor, so results from kinds 13 and 14 never
      // share a thread.
      13 -> Executors.newSingleThreadExecutor().asCoroutineDispatcher()
      14 -> Executors.newSingleThreadExecutor().asCoroutineDispatcher()
      15 -> null
      16 -> LocalLifecycleOwnerKt.a()
      17 -> LocalViewModelStoreOwner.a()
      18 -> LoadingState()
      19 -> DramaApplication.mTaskViewModel
      20 -> NewUserManger.create()
      21 -> ConfigRepository()
      22 -> PageTracker()
      23 -> SavedStateRegistryImpl.b()
      24 -> {
        val fragment: Fragment = ShortVideoFragment()
        val simpleName = ShortVideoFragment::class.java.simpleName
        // The page id argument is the class simple name, "ShortVideoFragment".
        fragment.arguments = bundleOf("KEY_BUNDLE_PAGE_ID" to simpleName)
        fragment
      }
      25 -> ConfigRepository()
      26 -> ConfigHolder.repository.value.snapshot()
      27 -> (ServiceLocator.getEntryPoint(ApplicationHolder.application(), NetServiceEntryPoint::class.java) as AppComponent)
        .netServiceProvider.get() as NetService
      28 -> TriggerBasedInvalidationTracker.e()
      else -> TriggerBasedInvalidationTracker.b()
    }
  }
}
