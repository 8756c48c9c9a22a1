package unnamed

import android.app.Activity

/** The status bar's height in pixels for [activity]'s resources; 0 where the system names none. */
class StatusBarHeight(activity: Activity) {
    val height: Int = activity.resources.let { res ->
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
