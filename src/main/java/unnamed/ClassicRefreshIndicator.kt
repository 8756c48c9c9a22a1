/*
 * Draws a pull-to-refresh header: a centered row holding an icon and a text column, with the whole
 * row faded by an alpha that is derived from the header state. The icon crossfades between a
 * refreshing image and an arrow. A coroutine drives the arrow's rotation and restarts whenever the
 * load state changes. A tip line is always shown, and a second time line is added only when
 * enabled.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun ClassicRefreshIndicator(
    state: RefreshHeaderState,
    tipContent: String,
    tipTime: String,
    modifier: Modifier,
    textStyle: TextStyle,
    timeStyle: TextStyle,
    isEnabledTime: Boolean,
    padding: PaddingValues,
    arrowImage: Painter,
    refreshingImage: Painter,
    size: Dp,
    key: String
) {
    // Rotation in degrees for the arrow, kept across recompositions and starting at 0; it is
    // handed only to ArrowRotateCoroutine, which drives it.
    val rotateState = remember { Animatable(0f) }
    // Keyed on loadState, so each change cancels the running block and starts a new one. The arrow
    // animation therefore follows the latest load state instead of stacking runs.
    LaunchedEffect(state.loadState, block = { ArrowRotateCoroutine(state, rotateState) })
    // derivedStateOf reruns getIndicatorAlpha only when the snapshot state it reads changes.
    // Readers recompose only when the resulting alpha actually differs.
    val indicatorState = remember { derivedStateOf { getIndicatorAlpha(state) } }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.alpha(indicatorState.value),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Swaps the icons with a 100 ms fade whenever isRefreshing flips; key only labels the
            // transition for tooling.
            Crossfade(
                targetState = state.isRefreshing,
                animationSpec = tween(durationMillis = 100),
                label = key
            ) { refreshing ->
                if (refreshing) {
                    Image(
                        painter = refreshingImage,
                        contentDescription = null,
                        modifier = Modifier.size(size)
                    )
                } else {
                    // Only the arrow takes the rotation; the refreshing image is drawn unrotated.
                    Image(
                        painter = arrowImage,
                        contentDescription = null,
                        modifier = Modifier
                            .size(size)
                            .rotate(rotateState.value)
                    )
                }
            }
            Column(
                modifier = Modifier.padding(horizontal = 6.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                BasicText(
                    text = tipContent,
                    style = textStyle
                )
                // The 2 dp spacer sits inside this check, so with the time hidden the tip text has
                // no trailing gap.
                if (isEnabledTime == true) {
                    Spacer(modifier = Modifier.size(2.dp))
                    BasicText(
                        text = tipTime,
                        style = timeStyle
                    )
                }
            }
        }
    }
}
