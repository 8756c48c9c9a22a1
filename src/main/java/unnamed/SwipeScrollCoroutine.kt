/*
 * Scales the vertical scroll offset by dragFactor and applies it as a drag under the state's mutex
 * at UserInput priority.
 */
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.ui.geometry.Offset

class SwipeScrollCoroutine(val offset: Offset, val connection: RefreshNestedScrollConnection) {
    suspend operator fun invoke() {
        val state = connection.state
        val y = offset.y
        val delta = y * connection.dragFactor
        state.mutatorMutex.mutate(MutatePriority.UserInput, DragDeltaBlock(state, delta, null))
    }
}
