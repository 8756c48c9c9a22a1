package unnamed

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UserBehaviorDao(__db: RoomDatabase) {
    val db: RoomDatabase = __db
    val insertAdapter = object : EntityInsertAdapter<UserBehaviorEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_behavior` (`user_behavior_date`,`app_enter_time`,`watch_time`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: UserBehaviorEntity) {
            statement.bindText(1, entity.date)
            statement.bindLong(2, entity.count.toLong())
            statement.bindLong(3, entity.watchTime.toLong())
        }
    }

    fun insert(userBehaviorBean: UserBehaviorEntity) {
        // This is a write, run inside a transaction.
        performBlocking(db, false, true) { insertAdapter.insert(it, userBehaviorBean) }
    }

    fun findByDate(todayDate: String): UserBehaviorEntity? {
        // This is a read-only call with no transaction. It returns null when no row has that date.
        return performBlocking(db, true, false) { readByDate(it, todayDate) }
    }

    companion object {
        /** findByDate's statement on an open connection (RoomQueryLambda's kind 9 too). */
        @JvmStatic
        fun readByDate(connection: SQLiteConnection, date: String): UserBehaviorEntity? {
            // There is no LIMIT, but only the first row is stepped to.
            val statement = connection.prepare("SELECT * FROM user_behavior WHERE user_behavior_date = ?")
            try {
                statement.bindText(1, date)
                val indexBase = getColumnIndexOrThrow(statement, "user_behavior_date")
                val indexBase2 = getColumnIndexOrThrow(statement, "app_enter_time")
                val indexBase3 = getColumnIndexOrThrow(statement, "watch_time")
                return if (statement.step()) {
                    UserBehaviorEntity(
                        statement.getText(indexBase),
                        statement.getLong(indexBase2).toInt(),
                        statement.getLong(indexBase3).toInt()
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
    }
}
