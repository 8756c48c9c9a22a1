/*
 * Click listener for a DialogHost's buttons. Every kind dismisses the dialog first; then kind 0
 * calls the callback's onNegative, kind 1 its onPositive, and any other kind does nothing more.
 */
package unnamed;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int kind;
    public final DialogHost dialog;

    public DialogButtonClickListener(DialogHost dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DialogHost dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                // The callback is read after dismissing and may be null, in which case the click
                // only closes the dialog.
                DialogCallback callback = dialog.callback;
                if (callback != null) {
                    callback.onNegative();
                    return;
                }
                return;
            case 1:
                dialog.dismiss();
                DialogCallback callback2 = dialog.callback;
                if (callback2 != null) {
                    callback2.onPositive();
                    return;
                }
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
