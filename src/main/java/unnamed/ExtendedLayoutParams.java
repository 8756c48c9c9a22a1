/*
 * Margin layout parameters that carry four extra per-child values: an animation flag, a pin flag,
 * a visibility flag and a span index. Every constructor just hands its arguments to the margin
 * base class.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends ViewGroup.MarginLayoutParams {
   public boolean isAnimated;
   public boolean isPinned;
   public boolean isVisibleItem;
   public int spanIndex;

   public ExtendedLayoutParams(int width, int height) {
      super(width, height);
   }

   public ExtendedLayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public ExtendedLayoutParams(ViewGroup.LayoutParams source) {
      super(source);
   }
}
