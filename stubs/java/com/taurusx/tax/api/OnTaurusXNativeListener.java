// Stand-in for the TaurusX SDK's native listener (not served).
package com.taurusx.tax.api;

public interface OnTaurusXNativeListener {
    void onAdLoaded(TaurusXNativeAds ads);

    void onAdFailedToLoad(TaurusXAdError error);

    void onImpression();

    void onClicked();
}
