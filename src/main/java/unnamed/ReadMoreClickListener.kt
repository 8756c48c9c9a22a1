package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity

/**
 * The book detail's "read more" under the first chapter (ClickHandler2's kind 11, taken out of that
 * merged class): opens the book in the reader.
 */
class ReadMoreClickListener(val fragment: BookDetailFragment, val bookinfo: BookDetailEntity) : View.OnClickListener {
    override fun onClick(v: View) {
        SReaderActivity.gotoActivity(
            fragment.context, bookinfo.id, bookinfo.name,
            bookinfo.author, bookinfo.cover, "ReadMore"
        )
    }
}
