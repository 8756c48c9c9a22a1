/*
 * A Function2 that Compose calls with a Composer and a change mask to rerun the image composable.
 * It keeps the arguments of the original call and passes them unchanged to
 * GlideImageRenderer.render, so the restarted call sees the same value, callbacks, modifier,
 * options, slot provider and content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaInvoker implements Function2 {

    public final Modifier modifier;
    public final Object value;

    public final ImageOptions state;
    public final ComposableLambda content;

    public final Function1 onValueChange;
    /**
     * The change mask from the original call; invoke does not use the mask passed to it in its
     * place.
     */
    public final int changedFlags;
    public final ImageFlowTarget slotProvider;

    public ComposeLambdaInvoker(Object value, Function1 onValueChange, Modifier modifier, ImageOptions staticImageState, ImageFlowTarget imageFlowProvider, ComposableLambda content, int changedFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.state = staticImageState;
        this.slotProvider = imageFlowProvider;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The second argument is only cast and dereferenced, so a non-Integer throws
     * ClassCastException and null throws NullPointerException before rendering.
     */
    @Override
    public final Object invoke(Object composer2, Object integer) {
        ((Integer) integer).getClass();
        // Sets the lowest bit of the stored mask, then lets the Compose runtime adjust the flags
        // for the restarted call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        GlideImageRenderer.render(value, onValueChange, modifier, state, slotProvider, content, (Composer) composer2, changed);
        return Unit.INSTANCE;
    }

}
