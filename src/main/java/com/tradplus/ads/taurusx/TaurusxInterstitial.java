/*
 * Gives TradPlus a TaurusX full-screen interstitial through a load phase and a show phase.
 * loadCustomAd stores the placement, bid payload, name and mute setting from serverExtra, then
 * starts the SDK via TaurusxInitManager and runs request only after init succeeds. request builds
 * a TaurusXInterstitialAds on the global Context and reports load results to mLoadAdapterListener.
 * showAd and isReady both consult that one SDK object, which clean destroys. getBiddingToken is an
 * independent path that starts the SDK and fetches a bid token.
 */
package com.tradplus.ads.taurusx;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXInterstitialListener;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXAds;
import com.taurusx.tax.api.TaurusXInterstitialAds;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.interstitial.TPInterstitialAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import unnamed.ComposeNodeUpdater;
import unnamed.HashCombiner;

/**
 * Interstitial adapter for the network SDK. It loads a full-screen ad and forwards the shown,
 * click, close and show-failure events to the show listener.
 */
public class TaurusxInterstitial extends TPInterstitialAdapter {
    private static final String TAG = "TaurusxInterstitial";
    private TaurusXInterstitialAds mTaurusXInterstitialAds;
    /**
     * Mute setting as an int: 1, the default, mutes, and any other number unmutes once request
     * turns it into setMute(isVideoMute == 1).
     */
    private int isVideoMute = 1;
    private String mPlacementId;
    private String mName;
    /**
     * Kept from the last load that supplied one; request prefers it over a plain loadInterstitial.
     */
    private String serverBiddingAdm;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra) {
        // With no load listener nothing could be reported, so the load is abandoned before any
        // init.
        if (mLoadAdapterListener == null) return;
        if (serverExtra != null && serverExtra.size() > 0) {
             mPlacementId = serverExtra.get("placementId");
            String serverBiddingAdm = serverExtra.get("Bidding-Payload");
            // An empty payload does not clear one stored by an earlier load.
            if (!TextUtils.isEmpty(serverBiddingAdm)){
                this.serverBiddingAdm = serverBiddingAdm;
            }
            if (serverExtra.containsKey("name")){
                mName = serverExtra.get("name");
            }
            // Example: "0" gives isVideoMute 0 and so setMute(false); a missing or empty value
            // keeps the previous setting.
            String temp = serverExtra.get("video_mute");
            if (!TextUtils.isEmpty(temp)) {
                isVideoMute = Integer.parseInt(temp);
            }

        }

        // The ad request is issued only from the success callback; an init failure is reported as
        // a load failure with the SDK's code and message.
        TaurusxInitManager.getInstance().initSDK(context, localExtra, serverExtra,
                new TPInitMediation.InitCallback() {
                    @Override
                    public void onSuccess() {
                        request();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        TPError tpError = null;
                        if (mLoadAdapterListener != null) {
                            tpError = HashCombiner.createError("Third-party network SDK failed to init", code, msg);
                            mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                        }
                    }
                });
    }

    @Override
    public String getNetworkName() {
        return mName;
    }

    private void request() {

        // The interstitial is built on the global Context rather than an Activity; a null Context
        // fails the load before any SDK object exists.
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null) {
            if (mLoadAdapterListener != null) {
                TPError tpError = ComposeNodeUpdater.createError("Context == null", "Context == null");
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
            return;
        }

        mTaurusXInterstitialAds = new TaurusXInterstitialAds(context);
        mTaurusXInterstitialAds.setAdUnitId(mPlacementId);
        mTaurusXInterstitialAds.setMute(isVideoMute == 1);
        // A non-empty bid payload selects the bid-based load; otherwise a plain load by placement
        // id is made.
        if (!TextUtils.isEmpty(serverBiddingAdm)){
            mTaurusXInterstitialAds.loadInterstitialFromBid(serverBiddingAdm);
        }else {
            mTaurusXInterstitialAds.loadInterstitial();
        }
        mTaurusXInterstitialAds.setListener(new OnTaurusXInterstitialListener() {
            @Override
            public void onAdLoaded() {
                if (null != mLoadAdapterListener) {
                    // The SDK object is registered as the network ad, and loadAdapterLoaded
                    // receives null because display goes through showAd instead of a view.
                    setNetworkObjectAd(mTaurusXInterstitialAds);
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError adError) {
                // The generic message is kept unless the SDK passes an error; its message and code
                // replace it, code 3 being stored as "3".
                TPError mTPError = new TPError("Third-party network failed to provide an ad.");
                if (adError != null) {
                    int errorCode = adError.getCode();
                    mTPError.setErrorMessage(adError.getMessage());
                    mTPError.setErrorCode(errorCode + "");
                }
                if (null != mLoadAdapterListener) {
                    mLoadAdapterListener.loadAdapterLoadFailed(mTPError);
                }
            }

            @Override
            public void onAdShown() {
                if (mShowListener != null) {
                    mShowListener.onAdShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (mShowListener != null) {
                    // Clicks are reported through the show listener's onAdVideoClicked.
                    mShowListener.onAdVideoClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (mShowListener != null) {
                    mShowListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowFailed(TaurusXAdError taurusXAdError) {
                // Show failures use the same error mapping as load failures but go to
                // onAdVideoError.
                TPError mTPError = new TPError("Didn't find valid adv.Show Failed");
                if (taurusXAdError != null) {
                    int errorCode = taurusXAdError.getCode();
                    mTPError.setErrorMessage(taurusXAdError.getMessage());
                    mTPError.setErrorCode(errorCode + "");
                }
                if (mShowListener != null) {
                    mShowListener.onAdVideoError(mTPError);
                }
            }
        });
    }

    @Override
    public void showAd() {
        // With no show listener, showAd neither shows the ad nor reports anything.
        if (mShowListener != null) {
            TPError tpError = new TPError("Didn't find valid adv.Show Failed");
            // Calling showAd before a successful request or after clean finds no SDK object and
            // reports an error instead of showing.
            if (mTaurusXInterstitialAds == null) {
                if (mShowListener != null) {
                    tpError.setErrorMessage("showFailed: mTaurusXInterstitialAds == null");
                    mShowListener.onAdVideoError(tpError);
                }
                return;
            }
            // Readiness is checked again at show time; an ad that is not ready reports
            // "showFailed: NOT READY" instead of being shown.
            if (mTaurusXInterstitialAds.isReady()) {
                mTaurusXInterstitialAds.show();
            } else {
                if (mShowListener != null) {
                    tpError.setErrorMessage("showFailed: NOT READY");
                    mShowListener.onAdVideoError(tpError);
                }
            }
        }
    }

    @Override
    public boolean isReady() {
        // False both before request has built the SDK object and while that object has not
        // finished loading.
        return mTaurusXInterstitialAds != null && mTaurusXInterstitialAds.isReady();
    }

    @Override
    public void clean() {
        // The listener is cleared before destroy, and nulling the field makes isReady false and
        // makes showAd report an error afterwards.
        if (mTaurusXInterstitialAds != null) {
            mTaurusXInterstitialAds.setListener(null);
            mTaurusXInterstitialAds.destroy();
            mTaurusXInterstitialAds = null;
        }
    }


    @Override
    public String getNetworkVersion() {
        return TaurusXAds.getSdkVersion();
    }


    @Override
    public void getBiddingToken(Context context, final Map<String, String> extrasAsset, Map<String, Object> extrasAdLoad, final TPBaseAdapter.OnS2STokenListener onS2STokenListener) {
        // Without asset extras there is no placement id, so an empty token is returned
        // immediately.
        if (extrasAsset != null && extrasAsset.size() > 0) {
            mPlacementId = extrasAsset.get("placementId");
        } else {
            if (null != onS2STokenListener) {
                onS2STokenListener.onTokenResult("", null);
            }
            return;
        }
        // The init state is set before init starts; the init callbacks are empty, so the token is
        // requested without waiting for init.
        TaurusxInitManager.getInstance().setInitState("2");
        TaurusxInitManager.getInstance().initSDK(context, extrasAdLoad, extrasAsset, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
        // The token from the SDK is passed on unchanged, with null as the second argument.
        BidManager.getInstance().getToken(mPlacementId, new OnTaurusXTokenListener() {
            @Override
            public void getToken(String token) {
                if (onS2STokenListener != null){
                    onS2STokenListener.onTokenResult(token, null);
                }
            }
        });
    }

}
