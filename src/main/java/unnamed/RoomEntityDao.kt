package unnamed

import androidx.room.RoomDatabase

/**
 * Keeps the given database. Both fields are set once at construction.
 */
class RoomEntityDao(__db: RoomDatabase) {
    val db: RoomDatabase = __db
    val ignored: RoomInsertAdapter = RoomInsertAdapter(7)

}
