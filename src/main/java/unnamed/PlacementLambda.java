/*
 * Kotlin one-argument lambda that, when invoked with a placement scope, asks the constraint-layout
 * Measurer to place the given layout items and then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.Placeable;
import androidx.constraintlayout.compose.Measurer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementLambda extends Lambda implements Function1 {
    public final Measurer measurer;
    public final List layoutItems;

    public PlacementLambda(Measurer measurer, List list) {
        // The 1 passed to Lambda is the function's arity, which matches Function1.
        super(1);
        this.measurer = measurer;
        this.layoutItems = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Placeable.PlacementScope; anything else fails the cast with
        // ClassCastException.
        Placeable.PlacementScope scope = (Placeable.PlacementScope) obj;
        this.measurer.performLayout(scope, this.layoutItems);
        return Unit.INSTANCE;
    }
}
