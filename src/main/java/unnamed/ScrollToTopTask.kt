package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.activity.SMainActivity

/** Posted work of the reader's main screen by kind: 3 asks for a rating when the app opens. */
class ScrollToTopTask(val activity: SMainActivity, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 3 && !activity.isFinishing) RatingDialog(activity).show()
    }
}
