/*
 * Returns the first history row from the app database, or null when empty.
 */
package unnamed

import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.database.AppDatabase

suspend fun loadFirstRecord(): HistoryBean? {
    val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
    return dao.queryHistory().firstOrNull()
}
