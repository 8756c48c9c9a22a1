/*
 * Base type for objects that create a Compose Painter on demand.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

public abstract class PainterProvider {
    public abstract Painter createPainter();
}
