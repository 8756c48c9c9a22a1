/*
 * Callback told which holder changed state, with the state before and after the change.
 */
package unnamed;

public interface OnStateChangedListener {
    void onStateChanged(StateHolder holder, HolderState oldState, HolderState newState);
}
