// Stand-in for the TaurusX SDK's rewarded listener (not served).
package com.taurusx.tax.api;

public interface OnTaurusXRewardListener {
    void onAdLoaded();

    void onAdFailedToLoad(TaurusXAdError error);

    void onAdShown();

    void onAdClicked();

    void onAdClosed();

    void onAdShowFailed(TaurusXAdError error);

    void onVideoStart();

    void onVideoCompleted();

    void onRewarded(TaurusXRewardedAds.RewardItem item);

    void onRewardFailed();
}
