/*
 * Drives the countdown of a DiscountDialog in two modes. In any mode other than 0 (the tick), it
 * decrements secondsLeft unless the dialog is stopped, then posts a RelayRunnable to the main
 * thread. Mode 0 writes the remaining seconds into the label, for example "5s", and reveals the
 * close button once showClose is set.
 */
package unnamed;

import android.view.View;

import com.tp.adx.sdk.common.InnerTaskManager;

public final class CountdownRunnable implements Runnable {
    public final int mode;
    public final DiscountDialog owner;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                DiscountDialog discountDialog = owner;
                discountDialog.countdownText.setText(discountDialog.secondsLeft + "s");
                if (discountDialog.showClose) {
                    discountDialog.closeButton.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                DiscountDialog discountDialog2 = owner;
                // A stopped dialog returns before decrementing or posting, so the tick stops
                // changing secondsLeft.
                if (discountDialog2.stopped) {
                    return;
                }
                discountDialog2.secondsLeft--;
                InnerTaskManager.getInstance().runOnMainThread(new RelayRunnable(this, 2));
                return;
        }
    }

    public CountdownRunnable(DiscountDialog discountDialog, int i) {
        this.mode = i;
        this.owner = discountDialog;
    }
}
