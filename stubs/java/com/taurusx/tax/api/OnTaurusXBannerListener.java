// Stand-in for the TaurusX SDK's banner listener (not served).
package com.taurusx.tax.api;

public interface OnTaurusXBannerListener {
    void onAdLoaded();

    void onAdFailedToLoad(TaurusXAdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();
}
