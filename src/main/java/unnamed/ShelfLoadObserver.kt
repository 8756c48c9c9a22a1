package unnamed

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * The end of a shelf load (RxObserverAdapter's kind 1, taken out of that merged class): the shelf
 * shows the books this device keeps, with the recently-read row; an error shows the error view.
 */
class ShelfLoadObserver(val fragment: LibraryFragment) : Observer<Any?> {
    override fun onSubscribe(d: Disposable) {
        fragment.disposable = d
    }

    override fun onNext(t: Any) {
        val disposable = fragment.disposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        if (!fragment.isUIFinish()) {
            fragment.adapter.setData(fragment.loadLocalBooks())
            fragment.refreshLayout.finishRefresh()
            fragment.refreshHistoryView()
            fragment.hideStatus()
        }
    }

    override fun onError(e: Throwable) {
        val disposable = fragment.disposable
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
        AppLogger.log("LibraryFragment", "load shelf data error:$e")
        fragment.loadingView?.visibility = android.view.View.GONE
        fragment.errorView?.visibility = android.view.View.VISIBLE
        fragment.refreshLayout.finishRefresh()
    }

    override fun onComplete() {
        fragment.refreshLayout.finishRefresh()
    }
}
