package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity

/** One of the author's books tapped (ClickHandler2's kind 20, taken out of that merged class): its detail. */
class AuthorBookClickListener(val adapter: AuthorBookAdapter, val book: AuthorBookEntity.ItemsBean) : View.OnClickListener {
    override fun onClick(v: View) {
        ESBookDetailActivity.gotoActivity(adapter.context, book.id, book.name, "author_book")
    }
}
