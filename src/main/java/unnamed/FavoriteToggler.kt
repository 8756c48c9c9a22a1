/*
 * Handles a favorite action for a playback item; nothing happens when item is null. When favorite
 * is set, it flips the shared CollectHelper.isFavorite flag, logs a click event, animates the icon
 * and saves the new state. Otherwise it reloads the stored status when needed and shows it without
 * changing it. The flag lives on CollectHelper, so every other reader sees each change made here.
 * RateSource is cleared on unfavorite and filled on favorite.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteToggler(
    private val item: PlayMediaItem?,
    private val favorite: Boolean,
    private val onToggled: ((Boolean) -> Unit)?,
    private val shorts: Boolean,
    private val view: ImageView,
    private val context: Context
) {

    suspend operator fun invoke() {
        val item = item ?: return

        // True means a user toggle; false only refreshes what is displayed.
        if (favorite) {
            CollectHelper.isFavorite = !CollectHelper.isFavorite
            val current = CollectHelper.isFavorite
            onToggled?.invoke(current)

            // Now unfavorited: the detail view also emits 0 on favoriteFlow, while shorts only
            // logs. Both send my_favor_cancel_click with from and ID, and detail adds
            // chapter_index.
            if (!CollectHelper.isFavorite) {
                RateSource.source = -1
                RateSource.dramaInfo = null
                val params = mutableMapOf<String, Any>()
                if (shorts) {
                    params["from"] = "shorts"
                    params["ID"] = item.drama_id
                    EventTracker.getInstance()!!.logEventWithParams("my_favor_cancel_click", params)
                } else {
                    CollectHelper.favoriteFlow.emit(0)
                    params["from"] = "detail"
                    params["ID"] = item.drama_id
                    params["chapter_index"] = item.chapter_index.toString()
                    EventTracker.getInstance()!!.logEventWithParams("my_favor_cancel_click", params)
                }
                animateFavoriteIcon(view, if (shorts) "shorts" else "detail", CollectHelper.isFavorite)
            } else {
                val params = mutableMapOf<String, Any>()
                if (shorts) {
                    params["from"] = "shorts"
                    params["ID"] = item.drama_id
                    EventTracker.getInstance()!!.logEventWithParams("my_favor_click", params)
                } else {
                    CollectHelper.favoriteFlow.emit(1)
                    params["from"] = "detail"
                    params["ID"] = item.drama_id
                    params["chapter_index"] = item.chapter_index.toString()
                    EventTracker.getInstance()!!.logEventWithParams("my_favor_click", params)
                }
                animateFavoriteIcon(view, if (shorts) "shorts" else "detail", CollectHelper.isFavorite)

                // The cast throws when context is not an Activity, and the catch then just skips
                // the prompt.
                try {
                    val activity = context as Activity
                    // Prompt only when permission is missing and the user has not denied it
                    // forever. The request answers through its callback, so this call does not wait.
                    if (!NotificationRetention.isNotificationEnabled(activity) &&
                        !AppUtils4.getPreferences()
                            .getBoolean("notify_permission_deny_forever", false)
                    ) {
                        NotificationRetention.requestPermission(if (shorts) "shorts" else "detail") {}
                    }
                } catch (e: Exception) {
                    // the notification prompt is optional, failures are ignored
                }

                // Records the favorited drama as the rating source; unfavoriting resets these to
                // -1 and null.
                RateSource.dramaInfo = DramaInfo(item.drama_id, item.drama_title)
                RateSource.source = 6
            }

            // Saves the flag after either branch has updated it, so both toggles share one save.
            CollectHelper.saveFavorite(context, item, CollectHelper.isFavorite, view)
            return
        }

        // Shorts always query again; detail does so only when needRefresh is set, and the flag is
        // cleared after the IO lookup.
        if (CollectHelper.needRefresh || shorts) {
            val dramaId = item.drama_id
            CollectHelper.isFavorite = withContext(Dispatchers.IO) {
                FavoriteStatusQuery(context, dramaId)()
            }
            CollectHelper.needRefresh = false
        }
        // An unfavorited state emits 0 here too, while a favorited one emits nothing.
        if (!CollectHelper.isFavorite) {
            CollectHelper.favoriteFlow.emit(0)
        }

        CollectHelper.showFavoriteState(context, item, CollectHelper.isFavorite, view, false, shorts)
    }
}
