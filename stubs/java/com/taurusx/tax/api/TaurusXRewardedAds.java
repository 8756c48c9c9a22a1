// Stand-in for the TaurusX SDK's rewarded ad (not served): a show reports shown, the video's
// start and end, the reward, then closed.
package com.taurusx.tax.api;

import android.content.Context;

/**
 * Show reports shown, video start and end, a reward holding the set custom data, then closed, or
 * fails when not loaded.
 */
public final class TaurusXRewardedAds extends TaurusXBaseAds {
    private OnTaurusXRewardListener listener;
    private String customData;

    public TaurusXRewardedAds(Context context) {
        super(context);
    }

    public static final class RewardItem {
        public final String customData;

        RewardItem(String customData) {
            this.customData = customData;
        }
    }

    public void setListener(OnTaurusXRewardListener listener) {
        this.listener = listener;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setMute(boolean mute) {
    }

    public void loadReward() {
        load();
    }

    public void loadRewardFromBid(String bidResponse) {
        load();
    }

    public void showReward() {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onAdShowFailed(new TaurusXAdError(1002, "not ready"));
            return;
        }
        ready = false;
        listener.onAdShown();
        listener.onVideoStart();
        listener.onVideoCompleted();
        listener.onRewarded(new RewardItem(customData));
        listener.onAdClosed();
    }

    @Override
    void onLoaded() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    void onFailed(TaurusXAdError error) {
        if (listener != null) {
            listener.onAdFailedToLoad(error);
        }
    }
}
