/*
 * Restart lambda for a composable: when Compose re-runs the scope, it calls
 * GlideImageComposables.render again with the seed, both content slots and the painter captured at
 * construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentRecomposer implements Function2 {
    public final long seed;
    public final ContentSlot content;
    public final ImagePainter painter;
    public final ContentSlot contentDescriptor;
    public final int changedFlags;

    public ContentRecomposer(long seed, ContentSlot content, ImagePainter painter, ContentSlot contentDescriptor, int changedFlags) {
        this.seed = seed;
        this.content = content;
        this.painter = painter;
        this.contentDescriptor = contentDescriptor;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument passed by Compose is unboxed and ignored; the captured flags are
        // used instead, with bit 1 set before updateChangedFlags, following the Compose
        // restart-lambda convention that marks the call as forced.
        GlideImageComposables.render(this.seed, this.content, this.painter, this.contentDescriptor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
