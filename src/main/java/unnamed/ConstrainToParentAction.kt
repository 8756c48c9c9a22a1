/*
 * Pins a ConstraintLayout child's start, top and bottom to its parent and leaves its end edge
 * unconstrained.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentAction : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(
            anchor = p1.parent.start,
        )
        p1.top.linkTo(anchor = p1.parent.top)
        p1.bottom.linkTo(anchor = p1.parent.bottom)
    }
}
