package unnamed

import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.room.TriggerBasedInvalidationTracker
import androidx.savedstate.internal.SavedStateRegistryImpl
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.zenvovia.happy.look.DramaApplication
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.NewUserManger

/**
 * The kinds that stood merged in ProviderFactory under its name and do not compile here: library
 * values (Room's invalidation tracker and FrameworkSQLiteDatabase, Compose's local owners, the
 * saved-state registry) and app providers of another version (DramaApplication.mTaskViewModel,
 * ConfigHolder.repository, SessionStore...).
 * Any kind above 28 falls to the else branch.
 */
class ProviderFactoryLibraryKinds(val kind: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (kind) {
      0 -> DramaApplication.mTaskViewModel
      1 -> SessionStore()
      4 -> PreferenceCache()
      5 -> FrameworkSQLiteDatabase.m()
      6 -> FrameworkSQLiteDatabase.d()
      16 -> LocalLifecycleOwnerKt.a()
      17 -> LocalViewModelStoreOwner.a()
      18 -> LoadingState()
      19 -> DramaApplication.mTaskViewModel
      20 -> NewUserManger.create()
      21 -> ConfigRepository()
      23 -> SavedStateRegistryImpl.b()
      25 -> ConfigRepository()
      26 -> ConfigHolder.repository.value.snapshot()
      28 -> TriggerBasedInvalidationTracker.e()
      else -> TriggerBasedInvalidationTracker.b()
    }
  }
}
