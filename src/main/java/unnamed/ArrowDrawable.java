/*
 * Draws an arrow pointing down that fills the drawable's bounds. Its tip sits at the bottom
 * centre, its head reaches the left and right edges at mid-height, and a vertical shaft of width s
 * runs up to the top edge. The path is built lazily, cached, and filled with the inherited paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public final class ArrowDrawable extends GrayPlaceholderDrawable2 {
   public int cachedWidth = 0;
   public int cachedHeight = 0;
   public final Path path = new Path();

   @Override
   public final void draw(Canvas canvas) {
      Rect bounds = this.getBounds();
      int w = bounds.width();
      int h = bounds.height();
      int cachedW = this.cachedWidth;
      Path path = this.path;
      // The path is rebuilt only when the size differs from the cached one. The cached fields
      // start at 0, so the first draw with non-empty bounds builds it.
      if (cachedW != w || this.cachedHeight != h) {
         // s is 30/225 of the width, using integer division, and 0.70710677 is about 1/√2, so l is
         // each leg of a 45-degree segment of length s. For example, w=225 and h=300 give s=30,
         // l≈21.2, t=15 and v≈300-42.4-15≈242.6.
         float s = (float)(w * 30 / 225);
         path.reset();
         float l = 0.70710677F * s;
         float d = (float)w;
         path.moveTo(d / 2.0F, (float)h);
         float halfX = (float)h / 2.0F;
         path.lineTo(0.0F, halfX);
         path.lineTo(l, halfX - l);
         float t = s / 2.0F;
         float u = d / 2.0F - t;
         float v = (float)h - s / 0.70710677F - t;
         path.lineTo(u, v);
         path.lineTo(u, 0.0F);
         path.lineTo(d / 2.0F + t, 0.0F);
         path.lineTo(d / 2.0F + t, v);
         path.lineTo(d - l, halfX - l);
         path.lineTo(d, halfX);
         path.close();
         this.cachedWidth = w;
         this.cachedHeight = h;
      }

      canvas.drawPath(path, this.paint);
   }
}
