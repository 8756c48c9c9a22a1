/*
 * A phase list with shared Before, State and After holders, passed to PhaseBase in that order;
 * isEnabled returns the flag given at construction.
 */
package unnamed;

public final class StateTransitionPhase extends PhaseBase {
    public static final CompositeHolder beforePhase = new CompositeHolder("Before");
    public static final CompositeHolder statePhase = new CompositeHolder("State");
    public static final CompositeHolder afterPhase = new CompositeHolder("After");
    public final boolean enabled;

    public StateTransitionPhase(boolean enabled) {
        super(beforePhase, statePhase, afterPhase);
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
