/*
 * Static helpers over a ConstraintSet in which each wrapper forwards to its matching method and
 * the targets do no work: applyTransition ignores its arguments, validateSet returns true for any
 * input, and withVariable hands back the set it was given.
 */
package unnamed;

import androidx.constraintlayout.compose.ConstraintSet;
import androidx.constraintlayout.core.state.Transition;

import java.util.List;

public abstract class ConstraintSetKt {
    public static void applyTransition(ConstraintSet constraintSet, Transition transition, int i) {
    }

    public static void applyTransitionWrapper(ConstraintSet constraintSet, Transition transition, int i) {
        applyTransition(constraintSet, transition, i);
    }

    public static boolean validateSetWrapper(ConstraintSet constraintSet, List list) {
        return validateSet(constraintSet, list);
    }

    public static boolean validateSet(ConstraintSet constraintSet, List list) {
        return true;
    }

    public static ConstraintSet withVariableWrapper(ConstraintSet constraintSet, String str, float f) {
        return withVariable(constraintSet, str, f);
    }

    /**
     * The name and value are ignored, and the same reference that came in goes back out.
     */
    public static ConstraintSet withVariable(ConstraintSet constraintSet, String str, float f) {
        return constraintSet;
    }
}
