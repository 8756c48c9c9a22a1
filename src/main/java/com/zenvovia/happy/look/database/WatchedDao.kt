package com.zenvovia.happy.look.database

import unnamed.WatchedBean

/** The watched table: per drama and chapter, whether it was watched and whether it is unlocked. */
interface WatchedDao {
    /** Saves a chapter's marks, replacing its earlier row. */
    fun saveHistory(bean: WatchedBean)

    /** Every row of the drama. */
    fun queryByDrama(dramaId: String): List<WatchedBean>

    /** The drama's chapter row, null when none. */
    fun queryByChapter(dramaId: String, chapterId: String): WatchedBean?

    /** Rows watched for at least watchedTime ms, and rows unlocked. */
    fun getWatchStats(watchedTime: Long): unnamed.WatchStats
}
