/*
 * Connects a TaurusX rewarded ad to the TradPlus reward adapter contract. loadCustomAd reads the
 * placement, bid payload, always-reward flag, mute setting and name from serverExtra and custom
 * data from localExtra. It starts the SDK through TaurusxInitManager and, once init succeeds, runs
 * request to build and load a TaurusXRewardedAds on the global Context. The SDK listener reports
 * loading to mLoadAdapterListener and playback to mShowListener, but a granted reward is only
 * recorded in hasGrantedReward and delivered together with the close event. showAd and isReady use
 * the SDK object that clean detaches, and getBiddingToken fetches a bid token on a separate path.
 */
package com.tradplus.ads.taurusx;

import android.content.Context;
import android.text.TextUtils;

import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXRewardListener;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXAds;
import com.taurusx.tax.api.TaurusXRewardedAds;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.reward.TPRewardAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import unnamed.ComposeNodeUpdater;
import unnamed.HashCombiner;

public class TaurusxInterstitialVideo extends TPRewardAdapter {
    private static final String TAG = "TaurusxRewardVideo";
    private TaurusXRewardedAds mTaurusXRewardedAds;
    /**
     * Set by onRewarded; onAdClosed reads it to decide whether onReward is sent.
     */
    private boolean hasGrantedReward = false;
    /**
     * Taken from "always_reward": "1" makes onReward fire on close even without an SDK reward,
     * other numbers clear it, and an absent value leaves it false.
     */
    private boolean alwaysRewardUser;
    /**
     * 1, the default, mutes the video; request passes isVideoMute == 1 to setMute.
     */
    private int isVideoMute = 1;
    /**
     * Null when localExtra has no "custom_data" key; request forwards it only when non-empty.
     */
    private String customData;
    private String mPlacementId;
    private String mName;
    private String serverBiddingAdm;

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra) {
        // With no load listener the result could not be reported, so nothing is read or
        // initialised.
        if (mLoadAdapterListener == null) return;
        if (serverExtra != null && serverExtra.size() > 0) {
             mPlacementId = serverExtra.get("placementId");
            String serverBiddingAdm = serverExtra.get("Bidding-Payload");
            // An empty payload keeps any payload stored by an earlier load.
            if (!TextUtils.isEmpty(serverBiddingAdm)){
                this.serverBiddingAdm = serverBiddingAdm;
            }

            // Example: "1" gives 1 == 1, so alwaysRewardUser becomes true, while "0" sets it
            // false.
            if (!TextUtils.isEmpty(serverExtra.get("always_reward"))) {
                alwaysRewardUser = Integer.parseInt(serverExtra.get("always_reward")) == 1;
            }
            if (serverExtra.containsKey("name")){
                mName = serverExtra.get("name");
            }
            // Example: "0" gives isVideoMute 0 and so setMute(false); an empty value keeps the
            // earlier setting.
            String temp = serverExtra.get("video_mute");
            if (!TextUtils.isEmpty(temp)) {
                isVideoMute = Integer.parseInt(temp);
            }
        }

        //获取localExtra中传入的customData
        if (localExtra != null && localExtra.size() > 0){
            if (localExtra.containsKey("custom_data")){
                customData = (String) localExtra.get("custom_data");
                // A present but null or empty entry becomes "", which request then skips, so no
                // custom data reaches the SDK.
                if (TextUtils.isEmpty(customData)){
                    customData = "";
                }
            }
        }

        // request runs only after init succeeds; an init failure is reported as a load failure
        // carrying the SDK's code and message.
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
        // The rewarded ad is built on the global Context; a null Context fails the load before any
        // SDK object is created.
        Context context = GlobalTradPlus.getInstance().getContext();
        if (context == null) {
            if (mLoadAdapterListener != null) {
                TPError tpError = ComposeNodeUpdater.createError("Context == null", "Context == null");
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
            return;
        }

        mTaurusXRewardedAds = new TaurusXRewardedAds(context);
        mTaurusXRewardedAds.setAdUnitId(mPlacementId);
        if (!TextUtils.isEmpty(customData)){
            mTaurusXRewardedAds.setCustomData(customData);
        }
        mTaurusXRewardedAds.setMute(isVideoMute == 1);

        // A non-empty bid payload selects the bid-based load; otherwise a plain load by placement
        // id is made.
        if (!TextUtils.isEmpty(serverBiddingAdm)){
            mTaurusXRewardedAds.loadRewardFromBid(serverBiddingAdm);
        }else {
            mTaurusXRewardedAds.loadReward();
        }
        mTaurusXRewardedAds.setListener(new OnTaurusXRewardListener() {


            @Override
            public void onAdLoaded() {
                if (null != mLoadAdapterListener) {
                    // The SDK object is registered as the network ad, and loadAdapterLoaded
                    // receives null because display runs through showAd.
                    setNetworkObjectAd(mTaurusXRewardedAds);
                    mLoadAdapterListener.loadAdapterLoaded(null);
                }

            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError adError) {
                // The generic message stays unless the SDK passes an error; its message and code
                // replace it, code 5 becoming "5".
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
                    mShowListener.onAdVideoClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (mShowListener != null) {
                    // The reward goes out just before onAdClosed. Example: the user closes without
                    // an onRewarded call while always_reward is "1", so onReward still fires; with
                    // always_reward "0", onReward fires only if onRewarded came first.
                    if (hasGrantedReward || alwaysRewardUser) {
                        mShowListener.onReward();
                    }
                    mShowListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowFailed(TaurusXAdError taurusXAdError) {
                // Show failures use the load-failure mapping but go to onAdVideoError on the show
                // listener.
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

            // Video start and completion map to onAdVideoStart and onAdVideoEnd.
            @Override
            public void onVideoStart() {

                if (mShowListener != null) {
                    mShowListener.onAdVideoStart();
                }
            }

            @Override
            public void onVideoCompleted() {
                if (mShowListener != null) {
                    mShowListener.onAdVideoEnd();
                }
            }

            @Override
            public void onRewarded(TaurusXRewardedAds.RewardItem rewardItem) {
                // This only records the grant; the show listener learns of it when the ad closes.
                hasGrantedReward = true;
            }

            // A reward failure changes no state, so the close-time decision rests on
            // hasGrantedReward and alwaysRewardUser alone.
            @Override
            public void onRewardFailed() {
            }

        });
    }

    @Override
    public void showAd() {
        // With no show listener, showAd neither shows the ad nor reports an error.
        if (mShowListener != null) {
            TPError tpError = new TPError("Didn't find valid adv.Show Failed");
            // Calling showAd before request has built the SDK object, or after clean, reports an
            // error instead of showing.
            if (mTaurusXRewardedAds == null) {
                if (mShowListener != null) {
                    tpError.setErrorMessage("showFailed: mTaurusXRewardedAds == null");
                    mShowListener.onAdVideoError(tpError);
                }
                return;
            }
            // Readiness is checked at show time; an ad that is not ready reports "showFailed: NOT
            // READY" instead of calling showReward.
            if (mTaurusXRewardedAds.isReady()) {
                mTaurusXRewardedAds.showReward();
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
        // False when no SDK object exists and when it exists but has not finished loading.
        return mTaurusXRewardedAds != null && mTaurusXRewardedAds.isReady();
    }

    @Override
    public void clean() {
        // The listener is cleared and the reference dropped, so isReady returns false and showAd
        // reports an error afterwards.
        if (mTaurusXRewardedAds != null) {
            mTaurusXRewardedAds.setListener(null);
            mTaurusXRewardedAds = null;
        }
    }

    @Override
    public String getNetworkVersion() {
        return TaurusXAds.getSdkVersion();
    }


    @Override
    public void getBiddingToken(Context context, final Map<String, String> extrasAsset, Map<String, Object> extrasAdLoad, final TPBaseAdapter.OnS2STokenListener onS2STokenListener) {
        // Without asset extras there is no placement id, so an empty token is returned at once.
        if (extrasAsset != null && extrasAsset.size() > 0) {
            mPlacementId = extrasAsset.get("placementId");
        } else {
            if (null != onS2STokenListener) {
                onS2STokenListener.onTokenResult("", null);
            }
            return;
        }
        // The init state is set before init starts; both callbacks are empty, so the token request
        // below does not wait for init.
        TaurusxInitManager.getInstance().setInitState("2");
        TaurusxInitManager.getInstance().initSDK(context, extrasAdLoad, extrasAsset, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
        // The SDK token is handed on unchanged, with null as the second argument.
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
