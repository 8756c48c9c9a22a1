/*
 * Wraps a composable lifecycle-effect call as a Kotlin Function2 so it can be invoked later with a
 * Composer and an int. invoke replays the stored keys, LifecycleOwner, effect block and two flag
 * ints, together with those two arguments, into LifecycleEffectKt.r when mode is 0 and into
 * LifecycleEffectKt.h otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectLambda implements Function2 {
    public final int mode;
    public final Object[] keys;
    public final LifecycleOwner owner;
    public final Function1 block;
    public final int changed;
    public final int changedDefault;

    /**
     * mode comes last yet selects the target. changed and changedDefault are stored and passed
     * through unaltered.
     */
    public LifecycleEffectLambda(Object[] keys, LifecycleOwner owner, Function1 block, int changed, int changedDefault, int mode) {
        this.mode = mode;
        this.keys = keys;
        this.owner = owner;
        this.block = block;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument arrives boxed, so anything other than an Integer fails here with
        // ClassCastException.
        int intValue = ((Integer) obj2).intValue();
        // Both branches pass the same values in the same order; only the called method differs.
        switch (mode) {
            case 0: {
                Object[] effectKeys = this.keys;
                LifecycleOwner lifecycleOwner = this.owner;
                Function1 effect = this.block;
                int changedFlags = this.changed;
                int defaultFlags = this.changedDefault;
                return LifecycleEffectKt.r(effectKeys, lifecycleOwner, effect, changedFlags, defaultFlags, composer, intValue);
            }
            default: {
                Object[] effectKeys = this.keys;
                LifecycleOwner lifecycleOwner = this.owner;
                Function1 effect = this.block;
                int changedFlags = this.changed;
                int defaultFlags = this.changedDefault;
                return LifecycleEffectKt.h(effectKeys, lifecycleOwner, effect, changedFlags, defaultFlags, composer, intValue);
            }
        }
    }
}
