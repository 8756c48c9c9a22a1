/*
 * Wraps a TaurusX interstitial as a PAGMInterstitialAd. The constructor stores the configuration
 * and load callback; loadAd creates the SDK object from the configuration's context, sets the slot
 * id, attaches the listener and loads either from the bid response or by slot. isReadyStatus and
 * showAd both act on that same SDK object, so they only have an effect after loadAd has run.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.app.Activity;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.taurusx.tax.api.OnTaurusXInterstitialListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXInterstitialAds;

import java.util.Map;

public class TxInterstitialAd extends PAGMInterstitialAd {

    /**
     * Null until loadAd runs; isReadyStatus and showAd check it before use.
     */
    private TaurusXInterstitialAds mTaurusXInterstitialAds;

    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;

    public TxInterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> loadCallback) {
        this.mConfiguration = configuration;
        this.mCallback = loadCallback;
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // Not ready before loadAd, and after loadAd exactly when the SDK reports isReady.
        if (mTaurusXInterstitialAds != null && mTaurusXInterstitialAds.isReady()) {
            return AdIsReadyStatus.AD_IS_READY;
        } else {
            return AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void loadAd() {
        BaseBundle bundle = mConfiguration.getServerParameters();
        // Any Context is accepted here, unlike the banner, which needs an Activity.
        mTaurusXInterstitialAds = new TaurusXInterstitialAds(mConfiguration.getContext());
        // Slot id comes from the "adn_slot_id" server parameter, the same key the adapter uses for
        // bidding tokens.
        mTaurusXInterstitialAds.setAdUnitId(bundle.getString("adn_slot_id"));
        // The load outcome goes to mCallback. Shows, clicks, show failures and dismissal go to
        // pagmInterstitialAdCallback when it is set. SDK error codes and messages are copied into
        // PAGMErrorModel as they are.
        mTaurusXInterstitialAds.setListener(new OnTaurusXInterstitialListener() {
            @Override
            public void onAdClicked() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
                if (mCallback != null) {
                    mCallback.onFailure(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
                }
            }

            @Override
            public void onAdLoaded() {
                if (mCallback != null) {
                    mCallback.onSuccess(TxInterstitialAd.this);
                }
            }

            @Override
            public void onAdShowFailed(TaurusXAdError taurusXAdError) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowFailed(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
                }
            }

            @Override
            public void onAdShown() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowed();
                }
            }
        });
        String bidResponse = mConfiguration.getBidResponse();
        // A non-empty bid response selects loadInterstitialFromBid; null or empty loads by slot id
        // instead.
        if (!TextUtils.isEmpty(bidResponse)) {
            mTaurusXInterstitialAds.loadInterstitialFromBid(bidResponse);
        } else {
            // 加载广告
            mTaurusXInterstitialAds.loadInterstitial();
        }
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> customParams) {
        // The activity and customParams arguments are not passed to the SDK; show uses the object
        // built at load time, and does nothing before loadAd.
        if (mTaurusXInterstitialAds != null) {
            // 展示广告
            mTaurusXInterstitialAds.show();
        }
    }
}
