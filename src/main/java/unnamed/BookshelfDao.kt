package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.DBUtil

class BookshelfDao(
    private val database: RoomDatabase
) {

    private val converter: HitCountCheckConverter = HitCountCheckConverter(9)

    fun saveHistory(his: WatchedBean) {
        // Blocking call that opens a writable connection and runs the insert inside a transaction.
        DBUtil.performBlocking(database, false, true) { connection ->
            converter.insert(connection, his)
        }
    }
}
