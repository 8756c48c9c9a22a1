/*
 * Connects the mediation adapter contract to the TaurusX SDK. initialize applies privacy flags and
 * starts the SDK once, getBiddingToken asks BidManager for a token for the slot in the server
 * parameters, and each load method checks the configuration's context before building a new
 * per-format wrapper around that configuration and callback and calling its loadAd. Results travel
 * back only through callbacks, never through return values. Initialization state is held inside
 * TaurusXAds, so getBiddingToken fails until initialize has run. The banner sizes offered here are
 * the same two that TxBannerAd.getBannerSizeCollection gives to size mapping.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.taurusx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.rtb.PAGMRtbConfiguration;
import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridges the mediation adapter API to the TaurusX SDK. Each load method builds the per-format
 * wrapper with its callback and starts it; the request itself is made in that wrapper's loadAd.
 */
public class TaurusXMediationAdapter extends PAGMAdapter {

    /**
     * Log tag shared by every Log.d call in this class.
     */
    private static final String TAG = "WebEyeMediationAdapter";


    @Override
    public String getAdapterVersion() {
        // Version of this adapter layer, reported apart from the SDK version that
        // getSDKVersionInfo reads from TaurusXAds.
        return "1.7.2.2";
    }

    @Override
    public void getBiddingToken(PAGMRtbConfiguration rtbConfiguration, PAGMRtbCallback rtbCallback) {
        // Logs whether the SDK is initialized, because that decides which branch below reports
        // back.
        Log.d(TAG, "getBiddingToken: " + TaurusXAds.isInitialized());
        // 获取Webeye C2S token
        if (TaurusXAds.isInitialized()) {
            if (rtbConfiguration != null && rtbConfiguration.getServerParameters() != null) {
                // The token is requested for the slot id in the "adn_slot_id" server parameter,
                // the same key each wrapper uses as its ad unit id.
                String slotId = rtbConfiguration.getServerParameters().getString("adn_slot_id");
                BidManager.getInstance().getToken(slotId, new OnTaurusXTokenListener() {
                    @Override
                    public void getToken(String s) {
                        // Runs when BidManager answers, so success can reach the caller after this
                        // method has returned. The token string is forwarded unchanged.
                        rtbCallback.onSuccess(s);
                    }
                });
            }

        } else {
            // Error code 2 means the SDK is not initialized, apart from codes 0 and 1 that
            // initialize uses for a missing app id and a null context.
            rtbCallback.onFailure(new PAGMErrorModel(2, "taurusx not init"));
        }
    }

    @Override
    public String getSDKVersionInfo() {
        // 返回 Webeye sdk 版本
        return TaurusXAds.getSdkVersion();
    }

    /**
     * Initialize the third-party SDK
     */
    @Override
    public void initialize(@NonNull PAGMInitConfiguration initConfiguration, @NonNull PAGMInitializationCompleteCallback initializationCompleteCallback) {
        Log.d(TAG, "pangle adapter initialize");
        // When the SDK is already initialized, the checks and setup are skipped and success is
        // reported at once, so a second call does not run init again.
        if (!TaurusXAds.isInitialized()) {
            String appId = initConfiguration.getServerParameters().getString("app_id");
            Context context = initConfiguration.getContext();
            // The app id is checked before the context, so a call with both missing fails with
            // code 0.
            if (TextUtils.isEmpty(appId)) {
                initializationCompleteCallback.onInitializationFailed(new PAGMErrorModel(0, "empty appid"));
                return;
            }
            if (context == null) {
                initializationCompleteCallback.onInitializationFailed(new PAGMErrorModel(1, "empty context"));
                return;
            }
            // 平台GDPR、是否允许销售个人信息、是否儿童保护 的设置
            if (initConfiguration.getGdprConsent() == 0 || initConfiguration.getGdprConsent() == 1) {
                TaurusXAds.setGDPRDataCollection(initConfiguration.getGdprConsent() == 0 ? 1 : 0);
            }
            if (initConfiguration.getDoNotSell() == 0 || initConfiguration.getDoNotSell() == 1) {
                // Do-not-sell and the child-directed flag below go through unchanged: 0 passes 0
                // and 1 passes 1.
                TaurusXAds.setCCPADoNotSell(initConfiguration.getDoNotSell() == 0 ? 0 : 1);
            }
            if (initConfiguration.getChildDirected() == 0 || initConfiguration.getChildDirected() == 1) {
                TaurusXAds.setCOPPAIsAgeRestrictedUser(initConfiguration.getChildDirected() == 0 ? 0 : 1);
            }
            // 设置渠道信息
            TaurusXAds.setChannel("Pangle");
            // 初始化 sdk
            TaurusXAds.init(context, appId);
        }
        // Reached both just after init has been called and when the SDK was already initialized.
        initializationCompleteCallback.onInitializationSucceeded();
    }


    @Override
    public void loadBannerAd(@NonNull PAGMBannerAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMBannerAd> loadCallback) {
        Log.d(TAG, "loadBannerAd");
        // Banner needs an Activity because TxBannerAd casts the context to Activity to build its
        // view; any other context fails here with code 1.
        if (adConfiguration != null && adConfiguration.getContext() != null && adConfiguration.getContext() instanceof Activity) {
            new TxBannerAd(adConfiguration, loadCallback).loadAd();
        } else {
            loadCallback.onFailure(new PAGMErrorModel(1, "context is not activity"));
        }
    }

    @Override
    public void loadInterstitialAd(@NonNull PAGMInterstitialAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMInterstitialAd> loadCallback) {
        Log.d(TAG, "loadInterstitialAd");
        // Interstitial, native and reward only require a non-null context, since their wrappers
        // pass it to the SDK as a plain Context.
        if (adConfiguration != null && adConfiguration.getContext() != null) {
            new TxInterstitialAd(adConfiguration, loadCallback).loadAd();
        }
    }


    @Override
    public void loadNativeAd(@NonNull PAGMNativeAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMNativeAd> loadCallback) {
        if (adConfiguration != null && adConfiguration.getContext() != null) {
            new TxNativeAd(adConfiguration, loadCallback).loadAd();
        }
    }

    @Override
    public void loadRewardAd(@NonNull PAGMRewardAdConfiguration adConfiguration, @NonNull PAGMAdLoadCallback<PAGMRewardAd> loadCallback) {
        Log.d(TAG, "loadRewardAd");
        if (adConfiguration != null && adConfiguration.getContext() != null) {
            new TxRewardedAd(adConfiguration, loadCallback).loadAd();
        }
    }

    @Nullable
    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(@NonNull Context context) {
        // Two sizes, 320x50 and 300x250, matching the two AdSize constants TxBannerAd can set.
        List<PAGMBannerSize> bannerSizeList = new ArrayList<>();
        bannerSizeList.add(new PAGMBannerSize(320, 50));
        bannerSizeList.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(bannerSizeList, true);
    }
}
