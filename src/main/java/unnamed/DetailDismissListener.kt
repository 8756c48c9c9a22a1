package unnamed

import android.content.DialogInterface
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

/** A dialog over the detail screen closed: playback, paused while it was open, goes on. */
class DetailDismissListener(val activity: DramaDetailActivityForB, val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.detailPlayer?.playerRelease = 0
        activity.detailPlayer?.resumeOrPause()
    }
}
