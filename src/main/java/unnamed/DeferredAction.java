package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runs a stored int position against a target later. The mode picks the target type and the
 * action, and any mode above 5 takes the last case.
 */
public final class DeferredAction implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MaxAdPlacer.a((MaxAdPlacer) target, position);
                return;
            case 1:
                RankFragmentBinding binding = (RankFragmentBinding) ((RankFragment) target).binding;
                // If the binding or list is gone by the time this runs, nothing scrolls.
                if (binding != null) {
                    RecyclerView recyclerView = binding.recyclerView;
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(position);
                    }
                }
                return;
            case 2:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) target, position);
                return;
            case 3:
                SideSheetBehavior behavior = (SideSheetBehavior) target;
                View view = (View) behavior.q.get();
                // When behavior.q.get() yields null, nothing is done.
                if (view != null) {
                    behavior.c(view, position, false);
                    return;
                }
                return;
            case 4:
                com.applovin.impl.adview.a.r((com.applovin.impl.adview.a) target, position);
                return;
            case 5:
                com.applovin.impl.sdk.i.b((com.applovin.impl.sdk.i.a) target, position);
                return;
            default:
                com.applovin.impl.m2.c((com.applovin.impl.m2) target, position);
                return;
        }
    }

    /**
     * The argument order is target, position, mode. Swapping the two ints silently runs the wrong
     * action.
     */
    public DeferredAction(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }
}
