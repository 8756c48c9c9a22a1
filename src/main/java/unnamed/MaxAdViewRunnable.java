/*
 * Runnable that holds a MaxAdViewImpl and a y2 value and, when run, passes both to one of two
 * static MaxAdViewImpl methods: m for kind 0, n for any other kind.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewRunnable implements Runnable {

    public final int kind;

    public final MaxAdViewImpl adView;
    public final com.applovin.impl.y2 callback;

    /**
     * The kind is fixed at construction, so each instance takes the same branch every time it
     * runs.
     */
    public MaxAdViewRunnable(MaxAdViewImpl maxAdViewImpl, com.applovin.impl.y2 y2Var, int i) {
        this.kind = i;
        this.adView = maxAdViewImpl;
        this.callback = y2Var;
    }

    @Override
    public final void run() {
        int i = this.kind;
        MaxAdViewImpl maxAdViewImpl = this.adView;
        com.applovin.impl.y2 y2Var = this.callback;
        switch (i) {
            case 0:
                MaxAdViewImpl.m(maxAdViewImpl, y2Var);
                return;
            default:
                MaxAdViewImpl.n(maxAdViewImpl, y2Var);
                return;
        }
    }
}
