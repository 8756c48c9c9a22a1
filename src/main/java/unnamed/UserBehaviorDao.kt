/*
 * Reads and writes user behavior rows through Room: insert uses RoomInsertAdapter(8) inside a
 * writable transaction, and findByDate runs query kind 9 read-only without one.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking

class UserBehaviorDao(__db: RoomDatabase) {
    val db: RoomDatabase = __db
    val insertAdapter: RoomInsertAdapter = RoomInsertAdapter(8)

    fun insert(userBehaviorBean: UserBehaviorEntity) {
        performBlocking(db, false, true) { insertAdapter.insert(it, userBehaviorBean) }
    }

    fun findByDate(todayDate: String): UserBehaviorEntity? {
        val query = RoomQueryLambda(todayDate, 9)
        // Null when no row has that date.
        return performBlocking(db, true, false, query) as UserBehaviorEntity?
    }
}
