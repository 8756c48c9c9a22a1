package unnamed

import android.os.MessageQueue
import android.text.TextUtils
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.ChapterPager
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Once the reader is idle after showing a cached chapter, the next chapter's text is fetched into
 * the chapter cache, so turning to it needs no wait. Runs once.
 */
class ChapterIdleHandler(val pager: ChapterPager) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        val chapters = pager.chapters ?: return false
        val next = chapters.getOrNull(pager.chapterIndex + 1) ?: return false
        if (!TextUtils.isEmpty(PolymorphicHolder.getInstance().readChapterInfo(next.chapterId))) return false
        RetrofitManager.instance?.requestBookContent(next.bookId, next.chapterId, object : Observer<Any?> {
            override fun onSubscribe(d: Disposable) {
                pager.chapterLoadDisposable = d
            }

            override fun onNext(t: Any) {
                PolymorphicHolder.getInstance().saveChapterInfo(next.chapterId, t as String)
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        })
        return false
    }
}
