/*
 * Pairs a RoomDatabase with a RoomInsertAdapter constructed from 5.
 */
package unnamed

import androidx.room.RoomDatabase

internal class BookDaoImpl(val database: RoomDatabase) {

    val lruCache = RoomInsertAdapter(5)

}
