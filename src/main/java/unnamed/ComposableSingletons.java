/*
 * Holds three composable lambdas as static singletons, each built once when the class loads by
 * wrapping an existing lambda object under a fixed key with tracking off, so every caller reuses
 * the same instances.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambdaFirst = ComposableLambdaKt.composableLambdaInstance(-117944111, false, ComposableSingletonLambda.historyEmptyLambda);
    public static final ComposableLambda lambdaSecond = ComposableLambdaKt.composableLambdaInstance(1064288624, false, ComposableSingletonLambda.historyListLambda);
    public static final ComposableLambda lambdaThird = ComposableLambdaKt.composableLambdaInstance(837332166, false, PlaceholderImageComponent.INSTANCE);
}
