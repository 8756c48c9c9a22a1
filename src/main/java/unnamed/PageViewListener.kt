package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.PageView

/** Links the page loader and the page list to the reader's page view: the next chapter on demand. */
class PageViewListener(@JvmField val pageView: PageView) {
    fun loadNextChapter() {
        if (!pageView.pageLoader!!.loading) pageView.loadNextPage()
    }
}
