package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.PageView

/**
 * The unlock ad of a locked chapter (CompositeHolder's kind 4, taken out of that merged class):
 * when the ad closes, the chapter is marked downloaded and its callback told.
 */
class ChapterUnlockAdListener(val wrapped: AppSupportHelper) : DatabaseWrapper {
    override fun onShow() {}

    override fun onClose() {
        with(wrapped) {
            PageView.markChapterDownloaded(primary as PageView, secondary as String, tertiary as Logger)
        }
    }
}
