/*
 * Image plugin whose compose step draws the supplied painter with the content description,
 * alignment, content scale, alpha and colour filter taken from the image options, and draws
 * nothing when the painter is null.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Loading-state plugin that draws [source] as a placeholder.
 */
data class PlaceholderLoading(
    val source: Painter?
) : AppUtils4(), ImagePlugin {
    @Composable
    override fun compose(modifier: Modifier, imageOptions: ImageOptions, executor: ComposableLambda): PluginResult {
        source?.let {
            ImageDrawer.PainterImage(
                painter = it,
                contentDescription = imageOptions.contentDescription,
                alignment = imageOptions.alignment,
                contentScale = imageOptions.contentScale,
                alpha = imageOptions.alpha,
                colorFilter = imageOptions.colorFilter,
                modifier = modifier,
            )
        }
        // The plugin returns itself as the result whether or not anything was drawn.
        return this
    }

    override fun toString(): String = "Loading(source=$source)"
}
