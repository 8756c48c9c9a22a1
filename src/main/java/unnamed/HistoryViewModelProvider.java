/*
 * A lazy supplier for a DramaHistoryActivity's view-model parts: kind 0 returns the activity's
 * ViewModelStore, and any other kind returns its default CreationExtras. Both are read from the
 * activity when invoke runs, not when the object is built.
 */
package unnamed;

import com.zenvovia.happy.look.ui.activity.DramaHistoryActivity;

import kotlin.jvm.functions.Function0;

public final class HistoryViewModelProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;

    public final DramaHistoryActivity activity;

    public HistoryViewModelProvider(DramaHistoryActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
