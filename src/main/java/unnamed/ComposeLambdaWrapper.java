/*
 * One Function2 class stands in for several composable lambdas, and kind chooses which one. The
 * constructors store up to four captured values and the caller's changed mask. invoke(composer,
 * changed) casts the stored values back to the types that kind expects and calls the matching
 * composable. It ignores its second argument and always returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper extends LambdaBase implements Function2 {
    /**
     * The first constructor fixes kind at 3 and the second fixes it at 1. Kinds 0, 2 and any other
     * value come only from the general constructor.
     */
    public final int kind;

    /**
     * The meaning of the four slots depends on kind. For example, kind 2 keeps an Activity in
     * modifier, and the default branch keeps a render object there.
     */
    public final Object modifier;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * invoke sets the low bit before passing this on, so 6 becomes 7 and 7 stays 7.
     */
    public final int changedFlags;

    public ComposeLambdaWrapper(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c content, Function0 function0, SixArgFunction sixArgFunction, Modifier modifier, int changed) {
        super(2);
        this.kind = 3;
        this.first = content;
        this.second = function0;
        this.third = sixArgFunction;
        this.modifier = modifier;
        this.changedFlags = changed;
    }

    /**
     * The unused int is discarded. alignment and contentScale are stored, but the kind 1 branch
     * reads only first and modifier.
     */
    public ComposeLambdaWrapper(Object model, Modifier modifier, Alignment alignment, ContentScale contentScale, int unused, int changed) {
        super(2);
        this.kind = 1;
        this.first = model;
        this.modifier = modifier;
        this.second = alignment;
        this.third = contentScale;
        this.changedFlags = changed;
    }

    /**
     * The caller must give a kind whose branch in invoke expects these slot types, or the casts
     * there throw ClassCastException.
     */
    public ComposeLambdaWrapper(Object modifier, Object first, Object second, Object third, int changed, int kind) {
        super(2);
        this.kind = kind;
        this.modifier = modifier;
        this.first  = first;
        this.second = second;
        this.third  = third;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int i = this.changedFlags | 1;
                Logger.renderImage((Modifier) this.modifier, (ImageLoaderState) this.first, (Alignment) this.second, (ContentScale) this.third, composer, i);
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer2 = (Composer) composerArg;
                // Kind 1 passes only the model and the modifier on; second and third are not read.
                AppUtils.SingletonAsyncImage(this.first,
                        (Modifier)this.modifier, composer2, this.changedFlags | 1);
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer3 = (Composer) composerArg;
                int i = this.changedFlags | 1;
                Function2 function2 = (Function2) this.second;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.i0.j((Activity) this.modifier,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.s) this.first, function2,
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.w) this.third, composer3, i);
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer4 = (Composer) composerArg;
                int i = this.changedFlags | 1;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n.a(
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.c) this.first,
                        (Function0) this.second, (SixArgFunction) this.third, (Modifier) this.modifier, composer4, i);
                return Unit.INSTANCE;
            }

            // Kind 4 and any value outside 0 to 3 land here, with the modifier slot cast to a
            // render object and third cast to Modifier.Companion.
            default: {
                Composer composer5 = (Composer) composerArg;
                int i = this.changedFlags | 1;
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.g0.a(
                        (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.s) this.modifier,
                        (Function0) this.first, (Function0) this.second, (Modifier.Companion) this.third, composer5, i);
                return Unit.INSTANCE;
            }
        }
    }
}
