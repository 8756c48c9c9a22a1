package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Top below the reference's bottom; start and end aligned with the reference; width fills constraints. */
class TopToBottomConstraint2(
    val parentReference: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val top = scope.top
        val parentBottom = this.parentReference.bottom
        // No margin is given, so the top sits right at the reference's bottom edge.
        top.linkTo(parentBottom)
        scope.start.linkTo(this.parentReference.start)
        scope.end.linkTo(this.parentReference.end)
        // fillToConstraints stretches the width between the linked start and end, so it matches
        // the reference's width.
        scope.width = Dimension.Companion.fillToConstraints
    }
}
