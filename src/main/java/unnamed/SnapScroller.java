/*
 * Smooth scroller for a snap helper: it takes its speed from the helper's millisecondsPerInch, and
 * once the target view is laid out it replaces the default action with a decelerating scroll over
 * the helper's snap distance. It reads the helper's fields on every call, so changes to them apply
 * to the next scroll.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public final class SnapScroller extends LinearSmoothScroller {
    public final SmoothSnapHelper snapHelper;

    public SnapScroller(SmoothSnapHelper snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per inch divided by the screen's dots per inch gives milliseconds per
        // pixel, so denser screens scroll each pixel faster.
        return this.snapHelper.millisecondsPerInch / displayMetrics.densityDpi;
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public final void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        SmoothSnapHelper snapHelper = this.snapHelper;
        RecyclerView recyclerView = snapHelper.recyclerView;
        // Without an attached recycler view and layout manager, the action is left as the base
        // scroller set it.
        if (recyclerView == null || recyclerView.getLayoutManager() == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = this.snapHelper.recyclerView.getLayoutManager();
        SmoothSnapHelper snapHelper2 = this.snapHelper;
        int[] calculateDistanceToFinalSnap = snapHelper2.calculateDistanceToFinalSnap(layoutManager, view);
        int i = calculateDistanceToFinalSnap[0];
        int i2 = calculateDistanceToFinalSnap[1];
        // The duration comes from the longer axis, so a distance of (-120, 40) uses 120 pixels;
        // when that gives 0, as for a view already in its snapped place, the action is not
        // changed.
        int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(i), Math.abs(i2)));
        if (calculateTimeForDeceleration > 0) {
            action.update(i, i2, calculateTimeForDeceleration, this.mDecelerateInterpolator);
        }
    }
}
