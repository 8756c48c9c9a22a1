/*
 * Hands out one of two values from a RewardRecordActivity through Kotlin's no-argument function
 * interface, chosen by the kind fixed at construction.
 */
package unnamed;

import com.zenvovia.happy.look.reward.activity.RewardRecordActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStoreSupplier extends LambdaBase implements Function0 {
    public final int kind;
    public final RewardRecordActivity activity;

    public ActivityStoreSupplier(RewardRecordActivity activity, int i) {
        super(0);
        this.kind = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 yields the activity's ViewModelStore; every other value, not only 1, yields its
        // default creation extras.
        switch (this.kind) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
