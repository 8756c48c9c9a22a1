/*
 * Runs the action chosen by kind and returns Unit. Kind 0 opens the detail page for a history
 * entry. Kind 5 applies the locale of the selected tab and then calls the pager callback. Any
 * other kind returns Unit without acting.
 */
package unnamed

import android.text.TextUtils

import androidx.fragment.app.FragmentActivity

import com.zenvovia.happy.look.database.HistoryBean
import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay

import java.util.Locale

/**
 * One callable for several unrelated actions. Kind picks the branch and fixes what arg1 and arg2
 * must be, so mismatched arguments throw ClassCastException. Kinds 1 to 4 and the last (library
 * internals) and 6, 7 are in TaskThunkLibraryParts (left out).
 */
internal class TaskThunk(private val kind: Int, private val arg1: Any?, private val arg2: Any?) : () -> Any? {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val bean = arg1 as HistoryBean
                // The detail item is rebuilt from the stored history row, and "history" is passed
                // as the source for both the extra and the logged event.
                DramaDetailNavigator.openDetail(
                    arg2 as DramaHistoryActivity,
                    DetailItemForPlay(
                        bean.dramaId, bean.dramaTitle, bean.dramaCover,
                        bean.chapterId, "", bean.chapters, bean.chapterIndex, null
                    ), "history"
                )
            }

            5 -> {
                val contentFragment = arg1 as ContentFragment
                val language =
                    (contentFragment.items[contentFragment.tabIndex] as SelectableItem).language
                val country =
                    (contentFragment.items[contentFragment.tabIndex] as SelectableItem).country
                // The stored locale preferences are blanked only when both parts are empty. If
                // just one part is empty, a Locale is still built from the two parts and applied.
                if (TextUtils.isEmpty(language) && TextUtils.isEmpty(country)) {
                    AppUtils5.putStringPreference("locale_language", "")
                    AppUtils5.putStringPreference("locale_country", "")
                } else {

                    val locale = Locale(language, country)
                    ArrayIterators.setLocale(
                        arg2 as FragmentActivity,
                        locale
                    )
                }
                // The pager callback runs after either branch, so it always sees the locale
                // change.
                contentFragment.pagerAdapter?.invoke()

            }

        }
        return Unit
    }

}
