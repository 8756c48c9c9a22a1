package unnamed

import android.view.View

/** One option of the playback-speed popup. */
class SpeedClickListener(val speed: Float, val manager: PlaybackSpeedPopUpWindowManager) : View.OnClickListener {
    override fun onClick(v: View?) {
        manager.select(speed)
    }
}
