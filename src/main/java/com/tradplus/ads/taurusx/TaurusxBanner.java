/*
 * Adapts the TaurusX banner SDK to the TradPlus banner adapter contract. loadCustomAd copies the
 * placement, bid payload, size code and name out of serverExtra into fields. It then asks
 * TaurusxInitManager to start the SDK and calls request only once init succeeds. request builds a
 * TaurusXBannerAds on the current Activity, and its listener wraps the loaded view in a
 * TPBannerAdImpl for mLoadAdapterListener, later forwarding shown, click and close events to that
 * same wrapper. getBiddingToken is a separate path that starts the SDK and returns a bid token,
 * and clean releases the SDK banner.
 */
package com.tradplus.ads.taurusx;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.taurusx.tax.api.BidManager;
import com.taurusx.tax.api.OnTaurusXBannerListener;
import com.taurusx.tax.api.OnTaurusXTokenListener;
import com.taurusx.tax.api.TaurusXAdError;
import com.taurusx.tax.api.TaurusXAds;
import com.taurusx.tax.api.TaurusXBannerAds;
import com.taurusx.tax.core.AdSize;
import com.tradplus.ads.base.GlobalTradPlus;
import com.tradplus.ads.base.adapter.TPBaseAdapter;
import com.tradplus.ads.base.adapter.TPInitMediation;
import com.tradplus.ads.base.adapter.banner.TPBannerAdImpl;
import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import unnamed.ComposeNodeUpdater;
import unnamed.HashCombiner;

public class TaurusxBanner extends TPBannerAdapter {
    private static final String TAG = "TaurusxBanner";
    /**
     * Created anew by each request call and released by clean; it is null before the first
     * successful init and after clean.
     */
    private TaurusXBannerAds mTaurusXBannerAds;
    /**
     * Raw size code from serverExtra, mapped to an SDK size by calculateAdSize; null selects the
     * default size.
     */
    private String mAdSize;
    private String mPlacementId;
    private String mName;
    /**
     * Built on the first onAdLoaded and reused, so the shown, click and close events reach the
     * object the load listener received.
     */
    private TPBannerAdImpl mTpBannerAd;
    /**
     * When non-empty, request loads from this payload instead of calling loadBanner.
     */
    private String serverBiddingAdm;

    @Override
    public String getNetworkName() {
        // Null until loadCustomAd finds a "name" entry in serverExtra.
        return mName;
    }

    @Override
    public String getNetworkVersion() {
        return TaurusXAds.getSdkVersion();
    }

    @Override
    public void loadCustomAd(Context context, Map<String, Object> localExtra, Map<String, String> serverExtra) {
        // Without a load listener no result could be reported, so nothing is read and no init is
        // started.
        if (mLoadAdapterListener == null) return;
        if (serverExtra != null && serverExtra.size() > 0) {
            mPlacementId = serverExtra.get("placementId");
            // An empty or missing payload leaves any payload stored by an earlier load on the
            // field.
            String serverBiddingAdm = serverExtra.get("Bidding-Payload");
            if (!TextUtils.isEmpty(serverBiddingAdm)){
                this.serverBiddingAdm = serverBiddingAdm;
            }
            // The size key embeds the placement id: placementId "123" looks up "ad_size123", and a
            // missing placementId gives "ad_sizenull".
            String size = "ad_size" + mPlacementId;
            if (serverExtra.containsKey(size)) {
                mAdSize = serverExtra.get(size);
            }
            if (serverExtra.containsKey("name")){
                mName = serverExtra.get("name");
            }
        }

        // Loading waits for init; an init failure becomes a load failure carrying the SDK's code
        // and message.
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

    private void request() {
        // The banner is built on an Activity rather than an application Context, so with no
        // current Activity the load fails at once.
        Activity activity = GlobalTradPlus.getInstance().getActivity();
        if (activity == null) {
            if (mLoadAdapterListener != null) {
                TPError tpError = ComposeNodeUpdater.createError("Context is not Acvitiy context", "Context is not Acvitiy context");
                mLoadAdapterListener.loadAdapterLoadFailed(tpError);
            }
            return;
        }
        mTaurusXBannerAds = new TaurusXBannerAds(activity);
        mTaurusXBannerAds.setAdUnitId(mPlacementId);
        mTaurusXBannerAds.setAutoRefresh(false);
        AdSize adSize = calculateAdSize(mAdSize);
        mTaurusXBannerAds.setAdSize(adSize);
        // A non-empty bid payload selects the bid-based load; otherwise a plain load by placement
        // id is made.
        if (!TextUtils.isEmpty(serverBiddingAdm)){
            mTaurusXBannerAds.loadBannerFromBid(serverBiddingAdm);
        }else {
            mTaurusXBannerAds.loadBanner();
        }
        mTaurusXBannerAds.setListener(new OnTaurusXBannerListener() {
            @Override
            public void onAdLoaded() {
                // A loaded callback without a view is reported as a failure, since the wrapper
                // needs a view to display.
                View adView = mTaurusXBannerAds.getAdView();
                if (adView == null) {
                    TPError tpError = ComposeNodeUpdater.createError("Third-party network failed to provide an ad.", "adView == null");
                    if (null != mLoadAdapterListener) {
                        mLoadAdapterListener.loadAdapterLoadFailed(tpError);
                    }
                    return;
                }
                if (null != mLoadAdapterListener) {
                    if (mTpBannerAd == null) {
                        mTpBannerAd = new TPBannerAdImpl(null, adView);
                    }
                    mLoadAdapterListener.loadAdapterLoaded(mTpBannerAd);
                }
            }

            @Override
            public void onAdFailedToLoad(TaurusXAdError adError) {
                // The generic message stays unless the SDK passes an error, whose message and code
                // replace it; code 204, for example, is stored as "204".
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
                // Events that arrive before any wrapper exists are dropped.
                if (mTpBannerAd != null) {
                    mTpBannerAd.adShown();
                }
            }

            @Override
            public void onAdClicked() {
                if (mTpBannerAd != null) {
                    mTpBannerAd.adClicked();
                }
            }

            @Override
            public void onAdClosed() {
                if (mTpBannerAd != null) {
                    mTpBannerAd.adClosed();
                }
            }
        });
    }

    /**
     * Only the exact string "2" selects 300x250; null, "1" or any other value gives 320x50.
     */
    public AdSize calculateAdSize(String adSize) {
        AdSize size;
        if ("2".equals(adSize)) {
            size = AdSize.Banner_300_250;
        } else {
            size = AdSize.Banner_320_50;
        }
        return size;
    }

    @Override
    public void clean() {
        // The listener is cleared before destroy, and nulling the field makes a repeated clean
        // call do nothing.
        if (mTaurusXBannerAds != null) {
            mTaurusXBannerAds.setListener(null);
            mTaurusXBannerAds.destroy();
            mTaurusXBannerAds = null;
        }
    }

    @Override
    public void getBiddingToken(Context context, final Map<String, String> extrasAsset, Map<String, Object> extrasAdLoad, final TPBaseAdapter.OnS2STokenListener onS2STokenListener) {
        // With no asset extras there is no placement to bid for, so an empty token is returned at
        // once.
        if (extrasAsset != null && extrasAsset.size() > 0) {
            mPlacementId = extrasAsset.get("placementId");
        } else {
            if (null != onS2STokenListener) {
                onS2STokenListener.onTokenResult("", null);
            }
            return;
        }
        // The init state is set before init starts, and both init callbacks are empty, so the
        // token request below does not wait for init to finish.
        TaurusxInitManager.getInstance().setInitState("2");
        TaurusxInitManager.getInstance().initSDK(context, extrasAdLoad, extrasAsset, new TPInitMediation.InitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String code, String msg) {

            }
        });
        // The SDK token is passed through unchanged, with null as the second argument.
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
