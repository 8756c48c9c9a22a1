/*
 * One listener class serves several buttons of the APK confirm dialog activity. The which value
 * fixed at construction picks which of the activity's static handlers gets the activity and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.tradplus.crosspro.ui.ApkConfirmDialogCNActivity;

public final class ApkConfirmClickListener implements View.OnClickListener {
    public final int which;
    public final ApkConfirmDialogCNActivity activity;

    public ApkConfirmClickListener(ApkConfirmDialogCNActivity activity, int which) {
        this.which = which;
        this.activity = activity;
        return;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                ApkConfirmDialogCNActivity.e(this.activity, view);
                break;
            case 1:
                ApkConfirmDialogCNActivity.b(this.activity, view);
                break;
            case 2:
                ApkConfirmDialogCNActivity.d(this.activity, view);
                break;
            case 3:
                ApkConfirmDialogCNActivity.c(this.activity, view);
                break;
            // Any which value outside 0 to 3, negatives included, falls through to handler a.
            default:
                ApkConfirmDialogCNActivity.a(this.activity, view);
                break;
        }
        return;
    }
}
