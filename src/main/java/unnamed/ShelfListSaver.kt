package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.dbbean.BookShelfDbBean
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper.CollBookHelper
import io.reactivex.functions.Function

/** Keeps the shelf the book API sent in the book database (MultiPurposeCallback's kind 29, taken out of that merged class). */
class ShelfListSaver : Function<Any, Any> {
    override fun apply(obj: Any): Any {
        @Suppress("UNCHECKED_CAST")
        val list = obj as List<BookShelfDbBean>?
        // A null or empty list is returned as is, without saving.
        if (list == null || list.isEmpty()) {
            return obj
        }
        // Logs one trace per entry.
        for (book in list) {
            book.getName()
            book.getSortlocaltime()
            book.getIsRecommend()
            AppLogger.trace("LibraryFragment")
        }
        // The whole list is saved in a single call, and the same list object is returned.
        CollBookHelper.getsInstance().saveBooks(list)
        return list
    }
}
