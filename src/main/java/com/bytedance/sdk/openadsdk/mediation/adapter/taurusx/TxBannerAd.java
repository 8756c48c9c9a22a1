/*
 * Wraps a TaurusX banner view as a PAGMBannerAd. The constructor only stores the configuration and
 * load callback, and loadAd does the rest in order: build the SDK view from the configuration's
 * Activity, set the slot id, choose a size, turn off auto refresh, attach the listener and start
 * the load. A single TaurusXBannerAds instance is kept per wrapper, and getBannerView hands out
 * its view. Events after loading go to the inherited pagmBannerAdCallback.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.taurusx.tax.api.OnTaurusXBannerListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXBannerAds;
import com.taurusx.tax.core.AdSize;

import java.util.ArrayList;
import java.util.List;

public class TxBannerAd extends PAGMBannerAd {

    /**
     * Created in loadAd, so it is null before loadAd runs and getBannerView returns null until
     * then.
     */
    private TaurusXBannerAds mTaurusXBannerAds;
    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;

    public TxBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> loadCallback) {
        this.mConfiguration = configuration;
        this.mCallback = loadCallback;
    }

    /**
     * Candidate sizes for PAGMBannerUtils.mappingSize; the same two sizes the adapter declares as
     * supported.
     */
    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
        List<PAGMBannerSize> bannerSizeList = new ArrayList<>();
        bannerSizeList.add(new PAGMBannerSize(320, 50));
        bannerSizeList.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(bannerSizeList, true);
    }

    @Override
    public View getBannerView() {
        if (mTaurusXBannerAds != null) {
            return mTaurusXBannerAds.getAdView();
        }
        return null;
    }

    @Override
    public void loadAd() {
        Bundle bundle = mConfiguration.getServerParameters();
        // The cast holds when loadAd is reached through the adapter, which only builds this
        // wrapper for an Activity context; another context would throw ClassCastException here.
        mTaurusXBannerAds = new TaurusXBannerAds((Activity) mConfiguration.getContext());
        mTaurusXBannerAds.setAdUnitId(bundle.getString("adn_slot_id"));
        // 确认广告size
        PAGMBannerSize bannerSize = PAGMBannerUtils.mappingSize(bundle, mConfiguration.getPagBannerSize(), TxBannerAd.getBannerSizeCollection());
        // mappingSize picks a size from the server parameters and the requested size against the
        // collection; a null result leaves setAdSize uncalled.
        if (bannerSize != null) {
            // Matched by width alone, so a mapped size whose width equals neither constant's width
            // also leaves setAdSize uncalled.
            if (bannerSize.getWidth() == AdSize.Banner_320_50.getWidth()) {
                mTaurusXBannerAds.setAdSize(AdSize.Banner_320_50);
            } else if (bannerSize.getWidth() == AdSize.Banner_300_250.getWidth()) {
                mTaurusXBannerAds.setAdSize(AdSize.Banner_300_250);
            }
        }
        // 禁用自动刷新
        mTaurusXBannerAds.setAutoRefresh(false);
        // Load results go to mCallback. Clicks, impressions and dismissal go to
        // pagmBannerAdCallback, and only when it is set.
        mTaurusXBannerAds.setListener(new OnTaurusXBannerListener() {
            @Override
            public void onAdClicked() {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdDismissed();
                }
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError taurusXAdError) {
                if (mCallback != null) {
                    // The SDK error's code and message are copied into PAGMErrorModel unchanged.
                    mCallback.onFailure(new PAGMErrorModel(taurusXAdError.getCode(), taurusXAdError.getMessage()));
                }
            }

            @Override
            public void onAdLoaded() {
                if (mCallback != null) {
                    mCallback.onSuccess(TxBannerAd.this);
                }
            }

            @Override
            public void onAdShown() {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdShowed();
                }
            }
        });
        String bidResponse = mConfiguration.getBidResponse();
        // A non-empty bid response selects the bid-based load; a null or empty one falls back to a
        // plain load for the slot id set above.
        if (!TextUtils.isEmpty(bidResponse)) {
            mTaurusXBannerAds.loadBannerFromBid(bidResponse);
        } else {
            // 加载广告
            mTaurusXBannerAds.loadBanner();
        }
    }
}
