/*
 * Bundles Compose image settings (alignment, scaling, filter, alpha, requested size and tag) into
 * one value compared field by field.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.IntSize

data class ImageOptions(
    val alignment: Alignment,
    val contentDescription: String?,
    val contentScale: ContentScale,
    val colorFilter: ColorFilter?,
    val alpha: Float,
    val requestSize: IntSize,
    val tag: String,
)
