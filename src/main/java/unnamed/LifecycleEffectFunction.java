/*
 * Function2 over a Composer and a boxed changed-flags Integer. It forwards them, with the captured
 * lifecycleArg, keyArg, LifecycleOwner, content and the two int flags, to LifecycleEffectKt.k when
 * kind is 0 and to LifecycleEffectKt.b otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleEffectKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEffectFunction implements Function2 {
    public final int kind;
    public final Object lifecycleArg;
    public final Object keyArg;
    public final LifecycleOwner lifecycleOwner;
    public final Function1 content;
    public final int flagA;
    public final int flagB;

    public LifecycleEffectFunction(Object lifecycleArg, Object keyArg, LifecycleOwner lifecycleOwner, Function1 content, int flagA, int flagB, int kind) {
        this.kind = kind;
        this.lifecycleArg = lifecycleArg;
        this.keyArg = keyArg;
        this.lifecycleOwner = lifecycleOwner;
        this.content = content;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // kind is fixed at construction; any value except 0 uses b.
        switch (kind) {
            default: {
                Composer composer = (Composer) composerObj;
                // The unboxing throws if the second argument is null or not an Integer.
                int changed = ((Integer) changedObj).intValue();
                return LifecycleEffectKt.b(lifecycleArg, keyArg, lifecycleOwner, content, this.flagA, this.flagB, composer, changed);
            }
            case 0: {
                Composer composer = (Composer) composerObj;
                int changed = ((Integer) changedObj).intValue();
                return LifecycleEffectKt.k(lifecycleArg, keyArg, lifecycleOwner, content, this.flagA, this.flagB, composer, changed);
            }
        }
    }
}
