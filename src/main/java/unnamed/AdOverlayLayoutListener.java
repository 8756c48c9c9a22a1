/*
 * Global-layout listener that keeps a d1 owner, a target view and a frame layout, and on each
 * layout pass hands all three to d1's static method g.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public final class AdOverlayLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final com.applovin.impl.d1 owner;
    public final View target;
    public final FrameLayout container;

    public AdOverlayLayoutListener(com.applovin.impl.d1 d1Var, View view, FrameLayout frameLayout) {
        this.owner = d1Var;
        this.target = view;
        this.container = frameLayout;
    }

    @Override
    public final void onGlobalLayout() {
        // Fires on every global layout pass while the listener stays registered with the tree
        // observer, so this call can repeat many times.
        com.applovin.impl.d1.g(this.owner, this.target, this.container);
    }
}
