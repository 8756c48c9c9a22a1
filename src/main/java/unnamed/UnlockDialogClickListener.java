/*
 * Click listener for the unlock dialog's two buttons. Each one calls dismissIfAlive with the
 * dialog's activity, passes a boolean to the dialog's callback and logs a
 * reward_unlock_drama_dialog event. Kind 0 sends false and logs cancel; any other kind sends true
 * and logs view.
 */
package unnamed;

import android.view.View;

public final class UnlockDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final ConfirmDialog dialog;

    public UnlockDialogClickListener(ConfirmDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ConfirmDialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismissIfAlive(dialog.getActivity());
                Boolean result = Boolean.FALSE;
                // The callback runs after the dismiss call and before the event is logged.
                dialog.getCallback().invoke(result);
                EventTracker.getInstance().logEventWithValue("reward_unlock_drama_dialog", "cancel");
                return;
            default:
                dialog.dismissIfAlive(dialog.getActivity());
                Boolean result2 = Boolean.TRUE;
                dialog.getCallback().invoke(result2);
                EventTracker.getInstance().logEventWithValue("reward_unlock_drama_dialog", "view");
                return;
        }
    }
}
