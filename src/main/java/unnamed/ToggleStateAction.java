/*
 * No-argument action that flips a Boolean held in a Compose MutableState, then marks a
 * ConstraintSetForInlineDsl as dirty. kind picks one of four branches, but 0, 1, 2 and any other
 * value run the same steps, so the result never depends on kind.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction extends Lambda implements Function0 {

	public final int kind;
	public final MutableState state;
	public final ConstraintSetForInlineDsl constraintSet;

	public ToggleStateAction(MutableState state, ConstraintSetForInlineDsl constraintSet, int kind) {
		super(0);
		this.kind = kind;
		this.state = state;
		this.constraintSet = constraintSet;
	}

	@Override
	public final Object invoke() {
		switch (this.kind){
			case 0: {
				MutableState state = this.state;
				// The state must hold a non-null Boolean, or the cast or the unboxing throws. true
				// becomes false, and false becomes true.
				state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
				this.constraintSet.setKnownDirty(true);
				return Unit.INSTANCE;
			}
			case 1: {
				MutableState state = this.state;
				state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
				this.constraintSet.setKnownDirty(true);
				return Unit.INSTANCE;
			}
			case 2: {
				MutableState state = this.state;
				state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
				this.constraintSet.setKnownDirty(true);
				return Unit.INSTANCE;
			}
			default: {
				MutableState state = this.state;
				state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
				this.constraintSet.setKnownDirty(true);
				return Unit.INSTANCE;
			}
		}
	}
}
