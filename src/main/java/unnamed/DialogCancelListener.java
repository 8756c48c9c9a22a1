/*
 * On cancel, clears the holder activity's A flag, restarts its media view if it exists and is not
 * playing, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.tp.adx.open.TPInnerMediaView;
import com.tp.adx.sdk.ui.InnerActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final InnerDialog dialog;

    public DialogCancelListener(InnerDialog innerDialog) {
        this.dialog = innerDialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        InnerDialog innerDialog = this.dialog;
        InnerHolder holder = innerDialog.holder;
        // With no holder nothing is restarted, but the dialog is still dismissed.
        if (holder != null) {
            InnerActivity innerActivity = holder.activity;
            innerActivity.A = false;
            TPInnerMediaView tPInnerMediaView = innerActivity.a;
            // The isPlaying check stops start from being called on a view that is already running.
            if (tPInnerMediaView != null && !tPInnerMediaView.isPlaying()) {
                innerActivity.a.start();
            }
        }
        innerDialog.dismiss();
    }
}
