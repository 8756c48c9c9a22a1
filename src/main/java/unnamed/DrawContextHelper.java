/*
 * Static accessors for a DrawContext that never read the context passed in: the getters return
 * fixed values and the setters discard their arguments.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawContextKt;
import androidx.compose.ui.graphics.drawscope.EmptyCanvas;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public abstract class DrawContextHelper {

    public static Canvas getCanvas(DrawContext drawContext) {
        // Always the shared EmptyCanvas, whatever an earlier setCanvas call received.
        return EmptyCanvas.INSTANCE;
    }

    public static void setCanvas(DrawContext drawContext, Canvas canvas) {
        // No-op
    }

    public static Density getDefaultDensity(DrawContext drawContext) {
        return DrawContextKt.getDefaultDensity();
    }

    public static void setDensity(DrawContext drawContext, Density density) {
        // No-op
    }

    public static GraphicsLayer getLayer(DrawContext drawContext) {
        // Returns null for every context, so callers must handle having no layer.
        return null;
    }

    public static void setLayer(DrawContext drawContext, GraphicsLayer layer) {
        // No-op
    }

    public static LayoutDirection getLayoutDirection(DrawContext drawContext) {
        // Left-to-right is reported for every context, since setLayoutDirection stores nothing.
        return LayoutDirection.Ltr;
    }

    public static void setLayoutDirection(
        DrawContext drawContext,
        LayoutDirection layoutDirection
    ) {
        // No-op
    }
}
