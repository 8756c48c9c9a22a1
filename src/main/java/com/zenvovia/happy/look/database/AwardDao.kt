package com.zenvovia.happy.look.database

import androidx.room.RoomDatabase

/** The award table: the coins and prizes won and spent. */
interface AwardDao {
    val db: RoomDatabase

    fun saveHistory(bean: AwardBean)

    /** One page of 20 awards from offset, newest first (the records screen's list). */
    suspend fun getAwards(offset: Int): List<AwardBean>

    /** The coins won today (type 1 rows), null when none. */
    suspend fun getTodayCoin(): Int?
}
