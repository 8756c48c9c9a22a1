/*
 * Returns a coroutine block that runs once per calendar day. On the first run of a new day it
 * blanks the stored "sp_recommend_today_list" value and records the date under "today_time", both
 * in the preferences file named after the package.
 */
package unnamed

import android.content.Context

import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.activity.MainActivity

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.CoroutineScope

fun MainActivity.resetDailyKey(): suspend CoroutineScope.() -> Unit = block@{
    // Throws if the application context was never set.
    AppContextHolder.getContext()
    val time = System.currentTimeMillis()
    // The date is formatted in the default time zone, for example "2024-03-05". A missing
    // "today_time" reads as "null" and never matches, so the very first run also resets.
    val date = SimpleDateFormat("yyyy-MM-dd").format(Date(time))
    DramaApplication.debug
    val preferences = AppContextHolder.getContext()
        .getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
    // On the first run of a new day, clear today's recommendation list
    if (preferences.getString("today_time", "null") != date) {
        // A failure while blanking the list is swallowed, so today's date is still written
        // afterwards.
        try {
            System.currentTimeMillis()
            AppContextHolder.getContext()
                .getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                .edit().putString("sp_recommend_today_list", "").apply()
        } catch (ex: Exception) {
        }
        DramaApplication.debug
        AppContextHolder.getContext()
            .getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
            .edit().putString("today_time", date).apply()
    }
    if (isFinishing) {
        return@block
    }
}
