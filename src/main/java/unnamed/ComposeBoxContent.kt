package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState

// Restarts the load whenever the key or the request changes, then renders the content with the current state.
internal fun composeBoxContent(
    key: Any?,
    source: ImageOptions,
    options: ImageFlowTarget,
    content: @Composable BoxWithConstraintsScope.(imageState: ImageLoadState) -> Unit,
    imageState: MutableState<ImageLoadState>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val scope = this
    LaunchedEffect(key, source) {
        // Cancelled and restarted when key or source changes; a new options value alone does not
        // restart it.
        options.request(source, scope)
    }

    content(imageState.value)
}
