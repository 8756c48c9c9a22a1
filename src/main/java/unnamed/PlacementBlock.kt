/*
 * Places the wrapped Placeable at the origin of a Compose placement scope. Mode 0 uses place,
 * which never mirrors, and any other mode uses placeRelative, which mirrors x in right-to-left
 * layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacementBlock(
    private val placeable: Placeable,
    private val mode: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) = when (mode) {
        0 -> with(scope) {
            placeable.place(
                x = 0,
                y = 0,
            )
        }

        else -> with(scope) {
            placeable.placeRelative(
                x = 0,
                y = 0,
            )
        }
    }
}
