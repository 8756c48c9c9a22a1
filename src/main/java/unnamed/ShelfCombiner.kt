package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookShelfListNetEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookShelfNewEntity
import io.reactivex.functions.BiFunction

/**
 * The shelf from the book API: the user's shelved books, then the suggested ones (marked as
 * recommended) when the shelf is still empty.
 */
class ShelfCombiner(val fragment: LibraryFragment) :
    BiFunction<BookShelfListNetEntity, Any, List<BookShelfDbBean>> {
    override fun apply(shelf: BookShelfListNetEntity, info: Any): List<BookShelfDbBean> {
        val suggested = info as BookShelfNewEntity
        val books = ArrayList<BookShelfDbBean>()
        shelf.data?.books?.let { books.addAll(it) }
        if (books.isEmpty()) {
            suggested.data?.books?.forEach { it.isRecommend = true; books.add(it) }
        }
        return books
    }
}
