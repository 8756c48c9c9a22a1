/*
 * Seek-bar listener for two owners, chosen by mode. Mode 0 serves a BrightnessPanel and acts only
 * when a drag ends. Any other mode serves a VideoSeekBar and handles the whole drag. The target is
 * cast on each call, so a mode that does not match the object passed in fails with
 * ClassCastException.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.SeekBar;

import com.zenvovia.happy.look.ui.views.VideoSeekBar;
import com.teltavik.estory.free.reader.dreame.gp.us.R;

public final class SeekBarChangeHandler implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final KeyEvent.Callback target;

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        switch (mode) {
            case 0:
                return;
            default:
                // Only user changes, where z is true, move the progress bar and the time readout;
                // changes made by code are ignored.
                if (z) {
                    VideoSeekBar videoSeekBar = (VideoSeekBar) target;
                    videoSeekBar.binding.progressBar.setProgress(i);
                    SeekListener listener = videoSeekBar.seekListener;
                    videoSeekBar.setTimeDisplay(i);
                    return;
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                return;
            default:
                VideoSeekBar videoSeekBar = (VideoSeekBar) target;
                // While a drag is in progress, isSeeking is true. The mask and the time label
                // become VISIBLE (0), and the thin progress bar turns INVISIBLE (4) but keeps its
                // layout space.
                videoSeekBar.isSeeking = true;
                videoSeekBar.binding.seekMaskView.setVisibility(0);
                videoSeekBar.binding.seekTimeView.setVisibility(0);
                videoSeekBar.binding.progressBar.setVisibility(4);
                SeekListener listener = videoSeekBar.seekListener;
                // The seek listener is optional; with none set, the visual changes still apply.
                if (listener != null) {
                    listener.onStartSeek();
                    return;
                }
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                // Saves the progress and applies it as screen brightness on the panel's activity.
                // A manual drag then switches automatic brightness off, both in the toggle image
                // and in the saved setting.
                int progress = seekBar.getProgress();
                ReaderUtils.getInstance().getClass();
                AppUtils4.saveInt("read_brightness_progress", progress);
                BrightnessPanel panel = (BrightnessPanel) target;
                AppUtils5.setScreenBrightness(panel.hostActivity, progress);
                panel.autoBrightnessToggle.setImageResource(R.drawable.toggle_off);
                ReaderUtils.getInstance().getClass();
                AppUtils4.saveBoolean("read_brightness_is_auto", false);
                return;
            default:
                VideoSeekBar videoSeekBar = (VideoSeekBar) target;
                // Reverses every change made in onStartTrackingTouch once the drag ends.
                videoSeekBar.isSeeking = false;
                videoSeekBar.binding.seekMaskView.setVisibility(4);
                videoSeekBar.binding.seekTimeView.setVisibility(4);
                videoSeekBar.binding.progressBar.setVisibility(0);
                SeekListener listener = videoSeekBar.seekListener;
                if (listener != null) {
                    listener.onStopSeek();
                    return;
                }
        }
    }

    private void onTrackingIdle(SeekBar seekBar) {
    }

    private void onProgressUpdate(SeekBar seekBar, int i, boolean z) {
    }

    public SeekBarChangeHandler(KeyEvent.Callback callback, int i) {
        this.mode = i;
        this.target = callback;
    }
}
