/*
 * Holds the shared fill paint for placeholder drawables and leaves drawing to subclasses; alpha
 * and colour-filter changes are applied to that paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public abstract class GrayPlaceholderDrawable extends Drawable {
    public final Paint paint;

    public GrayPlaceholderDrawable() {
        Paint paint2 = new Paint();
        this.paint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        // Starting fill colour, which setFillColor replaces.
        paint2.setColor(-5592406);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, because the paint's alpha can be lowered through
        // setAlpha.
        return -3;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    public final void setFillColor(int color) {
        this.paint.setColor(color);
    }
}
