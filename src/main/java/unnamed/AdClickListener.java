/*
 * Routes a view click to a native ad. Mode 0 reports a click through adClicked, and any other mode
 * closes the ad through adClose. Exceptions from either call are caught and dropped, so a failing
 * ad call never reaches the click dispatcher.
 */
package unnamed;

import android.view.View;

import com.tradplus.crosspro.network.nativead.CPNativeAd;

public final class AdClickListener implements View.OnClickListener {
    public final int mode;
    public final CPNativeAd ad;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                try {
                    ad.adClicked();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                try {
                    ad.adClose();
                    return;
                } catch (Exception e2) {
                    return;
                }
        }
    }

    public AdClickListener(CPNativeAd cPNativeAd, int i) {
        this.mode = i;
        this.ad = cPNativeAd;
    }
}
