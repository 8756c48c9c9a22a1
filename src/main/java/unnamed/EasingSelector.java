/*
 * Compose Easing that chooses one of several library easing functions by an integer fixed at
 * construction.
 */
package unnamed;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingFunctionsKt;
import androidx.compose.animation.core.EasingKt;

public final class EasingSelector implements Easing {
    public final int type;

    public EasingSelector(int i) {
        type = i;
    }

    @Override
    public final float transform(float f) {
        // Types 0 to 5 each call a differently named function from EasingFunctionsKt; any other
        // value, including negative ones, falls back to EasingKt.a.
        switch (this.type) {
            case 0:
                return EasingFunctionsKt.a(f);
            case 1:
                return EasingFunctionsKt.d(f);
            case 2:
                return EasingFunctionsKt.c(f);
            case 3:
                return EasingFunctionsKt.b(f);
            case 4:
                return EasingFunctionsKt.f(f);
            case 5:
                return EasingFunctionsKt.e(f);
            default:
                return EasingKt.a(f);
        }
    }
}
