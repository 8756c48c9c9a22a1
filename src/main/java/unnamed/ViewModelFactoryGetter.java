/*
 * Zero-argument Kotlin function that, on each invoke, asks the held MainActivity for its default
 * ViewModelProvider factory. The lookup is therefore deferred until call time.
 */
package unnamed;

import com.zenvovia.happy.look.ui.activity.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryGetter extends Lambda implements Function0 {
    public final MainActivity activity;

    public ViewModelFactoryGetter(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }
}
