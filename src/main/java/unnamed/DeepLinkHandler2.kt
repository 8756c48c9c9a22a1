/*
 * Turns a deep-link state into saved attribution flags and navigation inside the main activity.
 * The handler first stores the spread id and a deep-link marker, then picks one route: a book and
 * content pair goes to a consume coroutine, while a post URL selects an index page, a widget
 * action or search. Each routed branch resets the app view model's deep-link state to null so the
 * same link is not handled again. It is a suspend function because a widget branch emits into a
 * shared page flow.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.zenvovia.happy.look.ui.activity.MainActivity
import com.zenvovia.happy.look.ui.widget.BaseWidgetProvider

class DeepLinkHandler2(private val activity: MainActivity) {
    suspend fun handle(state: DeepLinkState?) {
        Log.d("jdoe", "sDeepLinkState collectLatest $state")
        // An empty or null spread id leaves the saved value as it was.
        if (state != null && state.spreadId?.isNotEmpty() == true) {
            AppState.saveString("schan_user_v2", state.spreadId ?: "")
        }

        // Sources 1, 5 and 7 all set the same marker; every other source, null included, leaves it
        // unchanged.
        if (state?.from == 5 || state?.from == 7) {
            AppState.saveString("user_is_deeplink", "yes")
        } else if (state?.from == 1) {
            AppState.saveString("user_is_deeplink", "yes")
        }

        if ((state?.bookId?.isNotEmpty() == true)
            && (state.contentId?.isNotEmpty() == true)
        ) {
            EventTracker.getInstance().logEventWithParams(
                "DeepLink_GOTO", mapOf(
                    Pair("from", state.from.toString()),
                    Pair("bookid", state.bookId),
                    Pair("spread_id", state.spreadId)
                )
            )
            // The consume work is deferred until the activity is at least created, yet the state
            // is cleared on the next line at once, so consumption relies on the captured state
            // rather than the view model.
            activity.lifecycleScope.launchWhenCreated {
                DeeplinkConsumeCoroutine(
                    state,
                    state.from,
                    activity
                ).consume()
            }
            AppContext.appViewModel().deepLinkState.value = null
        } else if (state?.postUrl != null) {
            val postUrl = state.postUrl
            val uri = Uri.parse(postUrl)
            // The last path segment is lowercased before matching, and "shorts" is tested first,
            // so a segment like "Shorts_Task" opens page 1, not page 3.
            if (uri.lastPathSegment?.lowercase()?.contains("shorts") == true) {
                activity.jumpToIndexPage(1)
                AppContext.appViewModel().deepLinkState.value = null
            } else if (uri.lastPathSegment?.lowercase()?.contains("task") == true) {
                activity.jumpToIndexPage(3)
                AppContext.appViewModel().deepLinkState.value = null
            } else {
                // Unlike the segment checks, the "Widget" match on the whole path is
                // case-sensitive; an unknown or missing "from" value navigates nowhere but still
                // clears the state.
                uri.path?.takeIf {
                    it.contains("Widget")
                }?.let {
                    uri.getQueryParameter("from")?.also { from ->
                        when (from) {
                            "DiscoverTool" -> {
                                activity.jumpToIndexPage(0)
                            }

                            "MylistTool" -> {
                                activity.jumpToIndexPage(2)
                            }

                            "NovelTool" -> {
                                // Here the page change goes through the widget provider's flow
                                // instead of a direct jump; emit may suspend until collectors take
                                // the value.
                                BaseWidgetProvider.pageFlow.emit(3)
                            }

                            "SearchTool" -> {
                                SearchNavigator.openSearch(activity, "widget")
                            }
                        }
                    }
                }
                AppContext.appViewModel().deepLinkState.value = null
            }
        }
    }
}
