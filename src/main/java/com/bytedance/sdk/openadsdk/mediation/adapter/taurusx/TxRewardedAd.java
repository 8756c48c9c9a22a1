/*
 * Adapts a third-party SDK's rewarded ad to the mediation's rewarded-ad contract. The constructor
 * only keeps the configuration and the load callback. loadAd builds the SDK object, points it at
 * the slot named in the server parameters and installs one listener. That listener sends load
 * results to the load callback, and show, click, close and reward events to the inherited
 * pagmRewardAdCallback. isReadyStatus and showAd act on the object loadAd made, so before loadAd
 * the ad reports not ready and showAd does nothing.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.app.Activity;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.taurusx.tax.api.OnTaurusXRewardListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXRewardedAds;

import java.util.Map;

/**
 * Rewarded wrapper, as the interstitial one: the request is made in loadAd; the reward reaches
 * the mediation's callback when the SDK grants it.
 */
public class TxRewardedAd extends PAGMRewardAd {

    /**
     * Null until loadAd runs; each loadAd call replaces it with a fresh object and listener.
     */
    private TaurusXRewardedAds mTaurusXRewardedAds;

    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;

    public TxRewardedAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> loadCallback) {
        this.mConfiguration = configuration;
        this.mCallback = loadCallback;
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // Ready only when an object exists and the SDK reports its ad loaded, so a pending or
        // failed load reads as not ready.
        if (mTaurusXRewardedAds != null && mTaurusXRewardedAds.isReady()) {
            return AdIsReadyStatus.AD_IS_READY;
        } else {
            return AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void loadAd() {
        BaseBundle bundle = mConfiguration.getServerParameters();
        mTaurusXRewardedAds = new TaurusXRewardedAds(mConfiguration.getContext());
        mTaurusXRewardedAds.setAdUnitId(bundle.getString("adn_slot_id"));
        mTaurusXRewardedAds.setListener(new OnTaurusXRewardListener() {
            @Override
            public void onAdLoaded() {
                if (mCallback != null) {
                    // Hands this wrapper back, so the mediation later calls isReadyStatus and
                    // showAd on the same instance.
                    mCallback.onSuccess(TxRewardedAd.this);
                }
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
                if (mCallback != null) {
                    mCallback.onFailure(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
                }
            }

            @Override
            public void onAdShown() {
                // Show-time events go to pagmRewardAdCallback, which this class never assigns;
                // each event is dropped while it is null.
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdShowFailed(TaurusXAdError taurusXAdError) {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowFailed(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
                }
            }

            // Video start, video completion and a failed reward are not passed on to the
            // mediation.
            @Override
            public void onVideoStart() {
            }

            @Override
            public void onVideoCompleted() {
            }

            @Override
            public void onRewarded(TaurusXRewardedAds.RewardItem rewardItem) {
                // Only the fact of the reward is forwarded; the SDK's reward item is not passed
                // on.
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onUserEarnedReward();
                }
            }

            @Override
            public void onRewardFailed() {
            }
        });
        // TextUtils.isEmpty counts null as empty: a null or empty bid response makes a plain
        // request, and any other string loads that bid.
        String bidResponse = mConfiguration.getBidResponse();
        if (!TextUtils.isEmpty(bidResponse)) {
            mTaurusXRewardedAds.loadRewardFromBid(bidResponse);
        } else {
            mTaurusXRewardedAds.loadReward();
        }
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> customParams) {
        // Shows whatever the SDK loaded; the activity and customParams are not passed to it.
        if (mTaurusXRewardedAds != null) {
            mTaurusXRewardedAds.showReward();
        }
    }
}
