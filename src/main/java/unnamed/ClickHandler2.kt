/*
 * Turns a view click into one of several actions, picked by an integer kind. The actions open the
 * reader or a book detail screen, hand the banner item now on screen to the list adapter's click
 * listener, pass a tag label's text to a search adapter callback, or rerun a search from a history
 * entry. The target and data are kept from construction and only read when the click happens, so
 * they must still be usable at that moment. A kind that no branch matches does nothing.
 */
package unnamed

import android.view.View
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookDetailActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.ui.views.RobotMediumTextView
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.AuthorBookEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookEntity

/**
 * Routes every click through one listener: kind picks the branch, and target and data are cast to
 * the types that branch expects. A mismatched pair throws ClassCastException on click, not at
 * construction. The kinds whose targets no file holds, or that call library internals, are in
 * ClickHandler2Kinds.
 */
class ClickHandler2(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {

    /**
     * The clicked view is ignored; every value used here comes from the kind, target and data
     * given to the constructor.
     */
    override fun onClick(view: View?) {
        val data = data
        val target = target
        when (kind) {
            11 -> {
                val fragment3 = target as BookDetailFragment
                val map2 = HashMap<String, Any?>()
                val bookinfo = data as BookDetailEntity
                map2["BookName"] = bookinfo.name
                map2["BookId"] = bookinfo.id
                MultiTypeFactory.getInstance()
                // Opens the reader with the fragment's context, which is null if the fragment is
                // detached, and passes "ReadMore" as the source label.
                SReaderActivity.gotoActivity(
                    fragment3.context, bookinfo.id, bookinfo.name,
                    bookinfo.author, bookinfo.cover, "ReadMore"
                )
            }

            14 -> {
                val holders2 = target as BannerItemBinding
                // With no banner data list the click ends here; an empty list skips the branch
                // too.
                val info = holders2.banner.data ?: return
                val dramaInfo = info.isNotEmpty()
                if (dramaInfo) {
                    val adapter5 = data as HomeListAdapter
                    // currentIndex must lie in 0 until info.size; for example, with 3 items an
                    // index of 3 throws IndexOutOfBoundsException.
                    val item2 = info[adapter5.currentIndex]
                    // A null entry skips both the event log and the handler call.
                    if (item2 != null) {
                        EventTracker.getInstance().logEvent("main_recommend_browse")
                        val dramaItem = item2 as DramaInfoItem
                        // If no clickListener is set, the browse event has still been logged.
                        adapter5.clickListener?.handleItem(dramaItem, "RECOMMEND")
                    }
                }
            }

            20 -> {
                val manga = target as AuthorBookAdapter
                MultiTypeFactory.getInstance()
                val newRec = data as AuthorBookEntity.ItemsBean
                ESBookDetailActivity.gotoActivity(manga.context, newRec.id, newRec.name, "author_book")
            }

            // Kinds 21 and 22 pass the shown label text to the same onTagClick callback; they
            // differ only in which binding view holds the text.
            21 -> {
                var blur = target as SearchResultAdapter
                var tag = data as SubTagLabelBinding
                blur.onTagClick?.invoke(tag.labelView.text.toString())
            }

            22 -> {
                var result = target as SearchResultAdapter
                var locid = data as TagLabelItemBinding
                result.onTagClick?.invoke(locid.labelText.text.toString())
            }

            // Here the target is the book and the data is the adapter, the reverse of the order
            // used in kind 24.
            23 -> {
                var people = HashMap<String, Any?>()
                var book = target as BookEntity
                people["BookName"] = book.name
                MultiTypeFactory.getInstance()
                var holder = data as SearchHistoryAdapter
                ESBookDetailActivity.gotoActivity(holder.activity, book.id, book.name, "search")
            }

            // Reruns the search with the clicked history text, then clears focus. If activity is
            // null, the !! throws NullPointerException.
            24 -> {
                var blur = target as SearchHistoryAdapter
                var imgRank = data as RobotMediumTextView
                (blur.activity as ESearchActivity?)!!.refreshSearchResult(imgRank.text.toString())
                (blur.activity as ESearchActivity?)!!.clearFocus()
            }

            else -> Unit
        }
    }
}
