package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Handles post-startup dialogs and widget prompts for the given launch [action]:
 * - "next_show": requests notification permission via [MainActivity.requestNotificationPermission];
 *   if no request was made and no pending action was handled, shows the startup dialogs and
 *   calls [NotificationRetention.tryShow] for "home".
 * - "drama_back": starts the new drama recommendation, or shows a widget prompt,
 *   or otherwise falls back to the startup dialogs.
 *
 * @property action The launch action.
 * @property activity The hosting [MainActivity].
 * @property helper The [LiveDataHolders] for pending actions.
 */
internal class MainActivityStartupCoroutine(
    private val action: String,
    private val activity: MainActivity,
    private val helper: LiveDataHolders,
) {

    suspend fun run() {
        val act = activity
        val helper = helper

        when (action) {
            "next_show" -> {
                if (!act.requestNotificationPermission()) {
                    if (!helper.handlePendingAction(act)) {
                        LiveDataHolders.showStartupDialogs(act, act._viewModel, act, act.lifecycleScope)
                        NotificationRetention.tryShow(act, "home", null)
                    }
                }
            }
            "drama_back" -> {
                // Any value other than 1 starts the recommendation flow. Only a value of 1 tries
                // the widget prompts.
                val newDrama = AppUtils5.getDailyInt("new_drama_recommend_today_show")
                if (newDrama != 1) {
                    PopularRecommendManager.nextShowCallback = TaggedCallback(7)
                    val scope = act.lifecycleScope
                    // The job and callback are kept in PopularRecommendManager rather than local
                    // variables.
                    PopularRecommendManager.job = scope.launch {
                        splashPreload(scope, act)
                    }
                } else  {
                    // Both widget flags are read from the preferences file named after the
                    // package.
                    val sp = AppContextHolder.getContext()
                            .getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                    val myListShowTime = sp.getLong("mylist_widget_show_time", 0)
                    // The My List prompt takes priority. It needs the widget enabled and no
                    // recorded show time (0 or less).
                    val isShow = if (BaseWidgetProvider.myListWidgetEnabled && myListShowTime <= 0) {
                        act.lifecycleScope.launch {
                            act.showMyListWidgetToast()
                        }
                        true
                    } else {
                        val spHis = AppContextHolder.getContext().getSharedPreferences(AppContextHolder.getContext().packageName, Context.MODE_PRIVATE)
                        // The history prompt is skipped once his_widget_show is true. With a show
                        // time of 0 the last date is the epoch, so it differs from today.
                        if (!spHis.getBoolean("his_widget_show", false)) {
                            val lastShowTime = Date(myListShowTime)
                            val currentTime = Date(System.currentTimeMillis())
                            val thisFormat = DateFormats.dateFormat
                            val lastShowDate = thisFormat.format(lastShowTime)
                            val currentShowDate = thisFormat.format(currentTime)
                            // This amounts to the two formatted dates differing in content. The
                            // prompt runs on any day other than the one formatted from
                            // mylist_widget_show_time.
                            if (lastShowDate !== currentShowDate && (lastShowDate == null || currentShowDate == null || lastShowDate.length != currentShowDate.length || lastShowDate != currentShowDate)) {
                                act.lifecycleScope.launch {
                                    HistoryWidgetTask(act).run()
                                }
                                true
                            } else {
                                false
                            }
                        } else {
                            false
                        }
                    }
                    // Startup dialogs are the fallback only when no widget prompt was launched.
                    // Unlike next_show, NotificationRetention is not called here.
                    if (!isShow) {
                        if (!helper.handlePendingAction(act)) {
                            LiveDataHolders.showStartupDialogs(act, act._viewModel, act, act.lifecycleScope)
                        }
                    }
                }
            }
        }
    }
}
