package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
        // A null item does nothing: no state change, no events, no persistence.
        val item = item ?: return

        // True means a user toggle. False only re-syncs the shown state without flipping it.
        if (favorite) {
            // The shared flag is flipped first so the callback, the events and the animation all
            // see the new value.
            PlayerRepository.isFavorite = !PlayerRepository.isFavorite
            val current = PlayerRepository.isFavorite
            onToggled?.invoke(current)

            if (!PlayerRepository.isFavorite) {
                // Unfavoriting clears any pending rate prompt. Favoriting sets type 6 for this
                // drama further down.
                RateSource.pendingType = -1
                RateSource.pendingDrama = null
                val params = mutableMapOf<String, Any>()
                if (shorts) {
                    params["from"] = "shorts"
                    params["ID"] = item.drama_id
                    EventTracker.getInstance()!!.logEventWithParams("my_favor_cancel_click", params)
                } else {
                    // Only the detail screen emits on favoriteFlow (0 removed, 1 added). Shorts
                    // only logs the event.
                    PlayerRepository.favoriteFlow.emit(0)
                    params["from"] = "detail"
                    params["ID"] = item.drama_id
                    params["chapter_index"] = item.chapter_index.toString()
                    EventTracker.getInstance()!!.logEventWithParams("my_favor_cancel_click", params)
                }
                animateFavoriteIcon(view, if (shorts) "shorts" else "detail", PlayerRepository.isFavorite)
            } else {
                val params = mutableMapOf<String, Any>()
                if (shorts) {
                    params["from"] = "shorts"
                    params["ID"] = item.drama_id
                    EventTracker.getInstance()!!.logEventWithParams("my_favor_click", params)
                } else {
                    PlayerRepository.favoriteFlow.emit(1)
                    params["from"] = "detail"
                    params["ID"] = item.drama_id
                    params["chapter_index"] = item.chapter_index.toString()
                    EventTracker.getInstance()!!.logEventWithParams("my_favor_click", params)
                }
                animateFavoriteIcon(view, if (shorts) "shorts" else "detail", PlayerRepository.isFavorite)

                try {
                    val activity = context as Activity
                    // Prompt only when permission is missing and the user has not denied it
                    // forever. It is launched on the helper's scope, so this call does not wait.
                    if (!NotifyPermissionHelper.hasPermission(activity) &&
                        !PrefsUtils.getPreferences()
                            .getBoolean("notify_permission_deny_forever", false)
                    ) {
                        NotifyPermissionHelper.scope.launch {
                            NotifyPromptTask(2)()
                        }
                    }
                } catch (e: Exception) {
                    // the notification prompt is optional, failures are ignored
                }

                RateSource.pendingDrama = DramaInfo(item.drama_id, item.drama_title)
                RateSource.pendingType = 6
            }

            // Persisted after the UI updates, using the already toggled value.
            PlayerRepository.saveFavorite(context, item, PlayerRepository.isFavorite, view)
            return
        }

        PlayerRepository.favoriteFlow.emit(0)
        // Storage is re-read on IO only when pending or on shorts. Clearing pending lets later
        // refreshes reuse the cached flag.
        if (PlayerRepository.pending || shorts) {
            val dramaId = item.drama_id
            PlayerRepository.isFavorite = withContext(Dispatchers.IO) {
                FavoriteStatusQuery(context, dramaId)()
            }
            PlayerRepository.pending = false
        }

        PlayerRepository.showFavoriteState(context, item, PlayerRepository.isFavorite, view, false, shorts)
    }
}
