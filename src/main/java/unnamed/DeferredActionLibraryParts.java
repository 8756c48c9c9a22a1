package unnamed;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * The kinds that stood merged in DeferredAction (built, with RankFragment's tab list scroll, kind 1)
 * and do not compile: AppLovin's MaxAdPlacer, ResourcesCompat.FontCallback and SideSheetBehavior
 * under shrunk names (a, b, q, c) and com.applovin.impl internals, which the served libraries lack.
 * Any mode above 5 takes the last case.
 */
public final class DeferredActionLibraryParts implements Runnable {
    public final int mode;
    public final Object target;
    public final int position;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MaxAdPlacer.a((MaxAdPlacer) target, position);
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
    public DeferredActionLibraryParts(Object obj, int i, int i2) {
        this.mode = i2;
        this.target = obj;
        this.position = i;
    }
}
