package unnamed

import android.app.Activity
import android.view.View

/** The detail screen's speed button: opens the playback-speed popup under it. */
class SpeedButtonClickListener(val kind: Int, val manager: PlaybackSpeedPopUpWindowManager, val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!activity.isFinishing) manager.show(v)
    }
}
