/*
 * Reports whether the app database has an entry for key by null-checking the DAO lookup.
 */
package unnamed

import android.content.Context
import com.zenvovia.happy.look.database.AppDatabase

suspend fun hasCachedEntry(appContext: Context, key: String): Boolean {
    val db = AppDatabase.getInstance(appContext)
    val dao = db.entryDao()
    return dao.hasEntry(key) != null
}
