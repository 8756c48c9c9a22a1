/*
 * Fills a PluginRegistry with a black-to-white shimmer, then the placeholder drawable through
 * PainterModifier, and the same drawable again as the failure-state image.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.teltavik.estory.free.reader.dreame.gp.us.R

val PlaceholderImageContent: @Composable PluginRegistry.() -> Unit = {
    addPlugin(
        ShimmerImagePlugin(
            BrushSpec(
                Color.Black,
                Color.White
            )
        )
    )
    addPlugin(
        PainterModifier(
            painterResource(R.drawable.video_place_holder_bg)
        )
    )
    addPlugin(
        ImageFailureState(
            painterResource(R.drawable.video_place_holder_bg)
        )
    )
}
