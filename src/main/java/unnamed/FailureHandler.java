/*
 * Task failure listener that forwards the exception, together with the captured HiddenActivity, to
 * one of four static handlers on that activity. The kind given at construction picks the handler:
 * 0, 1 and 2 each map to their own handler, and any other value falls through to the fourth.
 */
package unnamed;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.tasks.OnFailureListener;

public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final HiddenActivity activity;

    public FailureHandler(HiddenActivity hiddenActivity, int i) {
        this.kind = i;
        this.activity = hiddenActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                HiddenActivity.$r8$lambda$piSmIePRzcbBAl0LmfpYTsqgRKc(this.activity, exc);
                return;
            case 1:
                HiddenActivity.$r8$lambda$qMAU_l0G9_KRn_fItO3T9FPPDo4(this.activity, exc);
                return;
            case 2:
                HiddenActivity.$r8$lambda$VEpGZ_lRc13jsiB_O5ww6UDWZp4(this.activity, exc);
                return;
            default:
                HiddenActivity.$r8$lambda$6h_9SR8cK3MImADhkyfzalXd_1Y(this.activity, exc);
                return;
        }
    }
}
