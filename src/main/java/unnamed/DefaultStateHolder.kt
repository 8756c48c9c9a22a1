/*
 * Keeps one process-wide Compose MutableState seeded with a new DefaultState; getDefaultState
 * reads its current value, so composables reading it track replacements.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DefaultStateHolder {

    @JvmField
    val defaultState: MutableState<DefaultState> = mutableStateOf<DefaultState>(
        value = DefaultState()
    )

    @JvmStatic
    fun getDefaultState(): DefaultState {
        return defaultState.value
    }
}
