package unnamed

import android.text.TextUtils
import io.reactivex.functions.Predicate

/**
 * Lets the shelf's first load through once the reader has a book session (MultiPurposeCallback's
 * kind 28, taken out of that merged class).
 */
class ShelfSessionFilter : Predicate<Long> {
    override fun test(value: Long): Boolean {
        // Passes only when BOOK_SESSION_TOKEN is non-empty. A missing token reads as empty and
        // fails.
        if (!TextUtils.isEmpty(PrefsUtils.getPreferences().getString("BOOK_SESSION_TOKEN", ""))) {
            AppLogger.trace("LibraryFragment")
            return true
        }
        AppLogger.trace("LibraryFragment")
        return false
    }
}
