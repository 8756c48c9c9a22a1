// Stand-in for the TaurusX SDK's interstitial listener (not served).
package com.taurusx.tax.api;

public interface OnTaurusXInterstitialListener {
    void onAdLoaded();

    void onAdFailedToLoad(TaurusXAdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdShowFailed(TaurusXAdError error);
}
