/*
 * Constrains an item between the reference's bottom and the parent's bottom, with its start
 * aligned to the reference's start.
 */
package unnamed

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StartAnchorConstraint(
    private val constraintRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(constraintRef.start)
            top.linkTo(constraintRef.bottom)
            bottom.linkTo(parent.bottom)
        }
    }
}
