/*
 * A constraint block that pins a composable to its parent's start, end and top, and leaves the
 * bottom free.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope

object CoverConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
