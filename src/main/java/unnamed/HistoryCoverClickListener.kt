package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESHistoryActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity

/**
 * A cover in the shelf's recently-read row (ItemClickHandler's kind 3, taken out of that merged
 * class): the fifth opens the reading history, the others reopen their book.
 */
class HistoryCoverClickListener(val fragment: LibraryFragment, val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Position 4 opens the full history list
        if (position == 4) {
            ESHistoryActivity.gotoActivity(fragment.activity, "ShelfHistoryCard")
        } else {
            val history = fragment.historyBooks!![position]
            SReaderActivity.gotoActivity(fragment.activity, history.bookId, history.title, history.author,
                history.cover, "ShelfHistoryCard")
        }
    }
}
