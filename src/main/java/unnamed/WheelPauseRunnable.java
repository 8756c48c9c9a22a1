/*
 * Stops a WheelSurfView from playing by casting the target held by the AdCallback2 and calling
 * setPlaying(false). Both mode branches do the same thing.
 */
package unnamed;

import com.zenvovia.happy.look.reward.spinner.WheelSurfView;

public final class WheelPauseRunnable implements Runnable {
    public final int mode;
    public final AdCallback2 holder;

    public WheelPauseRunnable(int mode, AdCallback2 callback) {
        this.mode = mode;
        this.holder = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((WheelSurfView) holder.target).setPlaying(false);
                return;
            default:
                ((WheelSurfView) holder.target).setPlaying(false);
                return;
        }
    }
}
