/*
 * A failure result that carries an optional painter.
 */
package unnamed

import androidx.compose.ui.graphics.painter.Painter

data class ImageFailureState(
    val painter: Painter?
) : AppUtils4(), PluginResult {
    override fun toString(): String = "Failure(source=$painter)"
}
