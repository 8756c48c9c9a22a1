/*
 * Runs a DaoQueryBlock built from the email on the entry DAO's database through Room's suspending
 * helper.
 */
package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import com.zenvovia.happy.look.database.AppDatabase

internal suspend fun async(context: Context, email: String) {
    val dao = AppDatabase.getInstance(context).entryDao()
    performSuspending(dao.db, false, true, DaoQueryBlock(email, 1))
}
