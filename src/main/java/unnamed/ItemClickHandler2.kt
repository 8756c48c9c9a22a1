package unnamed

import android.view.View
import android.widget.TextView
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity

/**
 * The reader search's tags by kind: 23, a most-read book, opens its detail; 24, a past keyword, is
 * searched for again.
 */
class ItemClickHandler2(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 23) {
            val book = target as BookEntity
            val fragment = data as SearchHistoryAdapter
            ESBookDetailActivity.gotoActivity(fragment.activity, book.id, book.name, "search_hot")
        } else {
            val fragment = target as SearchHistoryAdapter
            (fragment.activity as ESearchActivity).refreshSearchResult((data as TextView).text.toString())
        }
    }
}
