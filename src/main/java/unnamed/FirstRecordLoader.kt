package unnamed

import com.zenvovia.happy.look.database.HistoryBean
import androidx.room.util.DBUtil
import com.zenvovia.happy.look.database.AppDatabase

suspend fun loadFirstRecord(): HistoryBean? {
    val dao = AppDatabase.getInstance(AppContextHolder.getContext()).historyDao()
    // This runs as a read-only query outside a transaction. A null or empty result yields null.
    val list = DBUtil.performSuspending(dao.database, true, false, StatementBlock(15)) as List<*>?
    return list?.getOrNull(0) as HistoryBean?
}
