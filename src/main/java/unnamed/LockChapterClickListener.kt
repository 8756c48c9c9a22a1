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
            0 -> pageView.requestChapterAccess("novel", pageView.pageLoader!!.currentChapter.chapterId,
                PageUnlockListener(pageView, pageView.pageLoader!!.currentChapter))
            1 -> Logger3.show("VIP is not available")
            else -> pageView.activity?.toggleMenu()
        }
    }
}
