package unnamed

import android.widget.SeekBar

/**
 * A seek bar listener that reports the start and the end of a drag; progress holds the bar's value
 * when the drag ended.
 */
abstract class PlayerSeekbar : SeekBar.OnSeekBarChangeListener {
    var progress = 0

    abstract fun onProgressStartMove()

    abstract fun onProgressStopMove()

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        onProgressStartMove()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        progress = seekBar.progress
        onProgressStopMove()
    }
}
