/*
 * Tests a View against a touch point by walking the next chain to its last link; only that link's
 * touchPoint and fallback reach TouchHitTest. Every next must be a TouchTargetChecker, or the cast
 * throws.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class TouchTargetChecker implements TouchTarget {
    public PointF touchPoint;
    public boolean fallback;
    public TouchTarget next;

    public final boolean contains(View view) {
        return next != null ?
                ((TouchTargetChecker) next).contains(view) :
                TouchHitTest.contains(view, this.touchPoint, this.fallback);
    }

    public final boolean containsPoint(View view) {
        return this.next != null ? ((TouchTargetChecker)next).containsPoint(view) : TouchHitTest.containsPoint(view, this.touchPoint);
    }
}
