package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.AppUtils4

/** Daily counters of the reader: on the first check of a new day, today's reading time starts at 0. */
class ResetSPManager private constructor() {
    fun checkResetDaySp() {
        val today = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        val prefs = AppUtils4.getPreferences()
        if (prefs.getString("reset_sp_day", "") != today) {
            prefs.edit().putString("reset_sp_day", today).putLong("read_today_total_read_time", 0L).apply()
        }
    }

    companion object {
        private val shared by lazy { ResetSPManager() }

        @JvmStatic
        fun get(): ResetSPManager = shared
    }
}
