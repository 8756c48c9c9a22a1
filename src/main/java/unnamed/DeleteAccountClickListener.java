package unnamed;

import android.view.View;

/**
 * The delete-account dialog's buttons: kind 0 (delete) answers true, 1 (cancel) and 2 (close)
 * answer false; each dismisses the dialog first.
 */
public final class DeleteAccountClickListener implements View.OnClickListener {

    public final ConfirmDialog dialog;
    public final int kind;

    public DeleteAccountClickListener(ConfirmDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismissIfAlive(dialog.getActivity());
        if (dialog.getCallback() != null) {
            dialog.getCallback().invoke(kind == 0);
        }
    }
}
