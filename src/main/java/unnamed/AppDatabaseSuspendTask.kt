/*
 * Runs a Room suspending database operation against the database behind the shared app database's
 * cache DAO, passing a QueryDispatcher built with 2, and returns its result.
 */
package unnamed

import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class AppDatabaseSuspendTask : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val dao = AppDatabase.getInstance(AppContextHolder.getContext()).cacheDao()
        val dispatcher = QueryDispatcher(2)
        return performSuspending(
            dao.db,
            true,
            false,
            dispatcher
        )

    }
}
