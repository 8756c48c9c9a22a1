package unnamed

import android.view.View
import com.teltavik.estory.free.reader.dreame.gp.us.activity.reader.PageView

/**
 * The locked-chapter cover's buttons by kind: 0 unlocks the chapter through an ad, 1 (VIP) says VIP
 * is not on sale here, 2 shows or hides the reader's menu.
 */
class LockChapterClickListener(val pageView: PageView, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Once the ad closes the chapter is marked and loads again, now without its cover.
            // (PageUnlockListener unlocks the chapter after the one open and turns to it.)
            0 -> pageView.requestChapterAccess("novel", pageView.pageLoader!!.currentChapter.chapterId,
                object : Logger() {
                    override fun onSuccess() = pageView.skipToChapter(pageView.pageLoader!!.chapterIndex)
                })
            1 -> Logger3.show("VIP is not available")
            else -> pageView.activity?.toggleMenu()
        }
    }
}
