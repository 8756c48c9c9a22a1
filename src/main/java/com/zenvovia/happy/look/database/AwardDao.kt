package com.zenvovia.happy.look.database

import androidx.room.RoomDatabase

/** The award table: the coins and prizes won and spent. */
interface AwardDao {
    val db: RoomDatabase

    fun saveHistory(bean: AwardBean)

    /** The coins won today (type 1 rows), null when none. */
    suspend fun getTodayCoin(): Int?
}
