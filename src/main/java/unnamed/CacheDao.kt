package unnamed

import androidx.room.RoomDatabase

class CacheDao(val db: RoomDatabase) {
    /**
     * Created eagerly, once per DAO instance.
     */
    val cache = RoomInsertAdapter(6)
}
