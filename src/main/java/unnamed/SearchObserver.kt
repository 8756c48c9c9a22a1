/*
 * Receives RxJava search results for ESearchActivity, with mode choosing how each value is
 * handled. Both modes hand the subscription's Disposable to the activity. Mode 0 expects a
 * SearchEntity and pushes its hot books and hot words to the activity, while any other mode only
 * casts the value to EmptyEntity. Completion and errors are ignored.
 */
package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.ESearchActivity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.EmptyEntity
import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.entitys.SearchEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class SearchObserver(
    val activity: ESearchActivity,
    val mode: Int,
) : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> activity.disposable = d
            else -> activity.disposable = d
        }
    }

    override fun onNext(t: Any) {
        when (mode) {
            0 -> {
                // In mode 0 a value that is not a SearchEntity throws here, outside the try.
                val entity = t as SearchEntity
                val searchActivity = activity
                try {
                    // Skips updates once the activity UI is finished; any exception from the data
                    // casts or the updates is swallowed.
                    if (!searchActivity.isUIFinish()) {
                        searchActivity.recommendFragment?.showBookTags((entity.data as SearchEntity).hot_search_books)
                        searchActivity.randomSetHotWords((entity.data as SearchEntity).hot_search_words)
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                t as EmptyEntity
            }
        }
    }

    override fun onComplete() {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }

    override fun onError(e: Throwable) {
        when (mode) {
            0 -> {}
            else -> {}
        }
    }
    
    private fun onTeardown() {
    }
    
    private fun onSetup() {
    }
}
