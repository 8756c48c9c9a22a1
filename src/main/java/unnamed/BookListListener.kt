/*
 * Loads book-list pages in response to refresh-layout events by setting the activity's currentPage
 * and calling one of its loaders. onResult moves to the next page and onResult2 restarts at page
 * 1. The mode value selects contest books (1 in onResult, 0 in onResult2), books by bookMallEntity
 * id (3 or 2), or otherwise loadBooks, and the first two need bookMallEntity to be non-null.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESBookListActivity

class BookListListener(private val activity: ESBookListActivity, private val mode: Int) : ResultCallback3, OnResultListener {
    override fun onResult(event: RefreshLayoutEvent) {
        when (mode) {
            1 -> {
                activity.currentPage++
                activity.loadContestBooks(activity.bookMallEntity!!.contest)
            }

            3 -> {
                activity.currentPage++
                activity.loadBooksById(activity.bookMallEntity!!.id)
            }

            else -> {
                activity.currentPage++
                activity.loadBooks()
            }
        }
    }

    override fun onResult2(event: RefreshLayoutEvent) {
        when (mode) {
            0 -> {
                activity.currentPage = 1
                activity.loadContestBooks(activity.bookMallEntity!!.contest)
            }

            2 -> {
                activity.currentPage = 1
                activity.loadBooksById(activity.bookMallEntity!!.id)
            }

            else -> {
                activity.currentPage = 1
                activity.loadBooks()
            }
        }
    }
}
