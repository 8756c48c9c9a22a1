/*
 * Calls the single-argument transition start and end callbacks on the given listener.
 */
package unnamed;

import androidx.transition.Transition;

public abstract class TransitionNotifier {
    /**
     * The boolean is ignored; the call is the same for either value.
     */
    public static void notifyTransitionEnd(Transition.TransitionListener listener, Transition transition, boolean z) {
        listener.onTransitionEnd(transition);
    }

    public static void notifyTransitionStart(Transition.TransitionListener listener, Transition transition, boolean z) {
        listener.onTransitionStart(transition);
    }
}
