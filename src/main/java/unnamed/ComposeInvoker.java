/*
 * Acts as a Compose restart lambda taking a Composer and an int: each instance captures the
 * arguments of one composable call and, when invoked, replays that call with the same arguments.
 * The first constructor sets kind 0 and replays GlideImageComposables.glideImage; the second sets
 * kind 1 and replays WebActivity.CustomWebView. The object fields are shared by both kinds with
 * different meanings, so invoke casts them back according to kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;

import com.zenvovia.happy.look.ui.activity.WebActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    /**
     * 0 for the image call and 1 for the web view call; any other value also takes the web view
     * branch.
     */
    public final int kind;
    public final FunctionType lambda;
    public final Modifier modifier;
    public final Object onError;
    public final Object onEvent;
    public final Object onLoad;
    public final Object target;
    public final Object url;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * In this form url and onLoad hold colour providers, while onEvent and onError hold the image
     * options and source type, matching the argument slots of glideImage.
     */
    public ComposeInvoker(ColorProvider colorProvider, Modifier modifier, ImageOptions imageOptions, ImageSourceType imageSourceType, ColorProvider colorProvider2, ColorProvider colorProvider3, ComposableLambda composableLambda, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.target = colorProvider;
        this.modifier = modifier;
        this.onEvent = imageOptions;
        this.onError = imageSourceType;
        this.url = colorProvider2;
        this.onLoad = colorProvider3;
        this.lambda = composableLambda;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The four callbacks keep their CustomWebView order: onLoad, onEvent, onError, then lambda.
     */
    public ComposeInvoker(WebActivity webActivity, Modifier modifier, String str, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.target = webActivity;
        this.modifier = modifier;
        this.url = str;
        this.onLoad = function1;
        this.onEvent = function12;
        this.onError = function13;
        this.lambda = function14;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The saved changed flags get their lowest bit set before updateChangedFlags; for
                // example, 6 becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GlideImageComposables.glideImage((ColorProvider) this.target, this.modifier, (ImageOptions) this.onEvent, (ImageSourceType) this.onError, (ColorProvider) this.url, (ColorProvider) this.onLoad, (ComposableLambda) this.lambda, composer, updateChangedFlags, this.defaultFlags);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WebActivityCompanion webActivityCompanion = WebActivity.Companion;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ((WebActivity) this.target).CustomWebView(this.modifier, (String) this.url, (Function1) this.onLoad, (Function1) this.onEvent, (Function1) this.onError, (Function1) this.lambda, composer, updateChangedFlags, this.defaultFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
