/*
 * Handles the book-detail response for a book opened from a push on the main activity. On success,
 * it opens the reader for that book with the detail's name, author and cover, unless
 * ReaderLaunchState blocks it. On error, it measures the time elapsed since startTime.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.SReaderActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean.BaseEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.BookDetailEntity

class PushBookDetailCallback(
    private val activity: SMainActivity,
    private val bookId: String,
    private val startTime: Long
) : EntityAdapterBase(activity, true, 1) {
    override fun onError(i: Int, str: String) {
        val map: MutableMap<String, Any?> = HashMap()
        // Elapsed milliseconds since startTime, formatted by XorKeyProvider.format.
        map["time"] = XorKeyProvider.format(System.currentTimeMillis() - startTime)
        map["from"] = "push_main"
        map["error"] = str
        map["code"] = "" + i
        MultiTypeFactory.getInstance()
    }

    override fun onSuccess(baseEntity: BaseEntity<*>?) {
        if (baseEntity != null) {
            // A non-null response must be a BookDetailEntity, and a null response does nothing.
            val bookDetailEntity = baseEntity as BookDetailEntity
            val bookid = bookId

            try {
                val map = HashMap<String, Any?>()
                map["bookId"] = bookid
                map["bookName"] = bookDetailEntity.name
                MultiTypeFactory.getInstance()
                // The reader opens only while isBlocked is false, with "deeplink" passed as the
                // source.
                if (!ReaderLaunchState.isBlocked) {
                    SReaderActivity.gotoActivity(
                        activity,
                        bookId,
                        bookDetailEntity.name,
                        bookDetailEntity.author,
                        bookDetailEntity.cover,
                        "deeplink"
                    )
                }
            } catch (e: Exception) {
                // Exceptions from building the map or starting the reader end here, so onSuccess
                // returns normally.
                MultiTypeFactory.getInstance()
            }
        }
    }
}
