package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.ChapterPager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * A chapter's text from the book API: kept in the chapter cache, then laid out as the reader's
 * pages if that chapter is still the one to show. A failed download ends the loading state.
 */
class ChapterLoadCallback(val pager: ChapterPager, val chapterItem: ChapterItem) : Observer<Any?> {
    override fun onSubscribe(d: Disposable) {
        pager.pageLoadDisposable = d
    }

    override fun onNext(t: Any) {
        val text = t as String
        PolymorphicHolder.getInstance().saveChapterInfo(chapterItem.chapterId, text)
        if (pager.currentChapter === chapterItem) {
            pager.applyPages(chapterItem, text)
        }
    }

    override fun onError(e: Throwable) {
        pager.loading = false
        pager.activity.onRestRequestComplete()
        pager.viewHolder.pageView.swipeRefreshLayout.isRefreshing = false
        Logger3.show("Bad network, please try again")
    }

    override fun onComplete() {}
}
