package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.author.SAuthorCenterActivity

/**
 * "View all" of the book detail's author section (ClickDispatcher's kind 12, taken out of that
 * merged class): opens the author's page.
 */
class AuthorViewAllListener(val callback: AuthorBooksCallback) : View.OnClickListener {
    override fun onClick(v: View) {
        val fragment = callback.detailFragment
        val book = fragment.bookDetail!!
        SAuthorCenterActivity.openAuthorCenter(fragment.activity, book.name, book.author, "WriterRec_ViewAll_Click")
    }
}
