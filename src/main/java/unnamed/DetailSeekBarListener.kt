package unnamed

import android.widget.SeekBar
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB

/** The detail screen's seek bar: a drag that ends seeks the player to the position it shows (milliseconds). */
class DetailSeekBarListener(val activity: DramaDetailActivityForB, val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.detailPlayer?.exoPlayer?.seekTo(seekBar.progress.toLong())
    }
}
