package com.zenvovia.happy.look.database

import unnamed.WatchedBean

/** The watched table: per drama and chapter, whether it was watched and whether it is unlocked. */
interface WatchedDao {
    /** Saves a chapter's marks, replacing its earlier row. */
    fun saveHistory(bean: WatchedBean)

    /** Every row of the drama. */
    fun queryByDrama(dramaId: String): List<WatchedBean>
}
