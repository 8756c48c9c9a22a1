package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.TPBanner;
import com.tradplus.ads.open.interstitial.TPInterstitial;
import com.tradplus.ads.open.reward.TPReward;

/**
 * The TradPlus provider: interstitials (TradPlusAdListener variant 0), rewarded ads (variant 1)
 * and banners (TradPlusBannerListener) of its placement's TradPlus ad unit. The loaded
 * interstitial and rewarded ads are the keys their load times are kept under.
 */
public final class BannerAdWrapper extends BaseAdLoader2 {
    public TPInterstitial startKeyPrimary;
    public TPReward startKeySecondary;
    public TPBanner loadedBanner;
    /** The id and revenue (USD per impression) of the last loaded ad. */
    public String revenueAdId;
    public double revenue;
    /** The scene of the last show. */
    public String placement2;

    /** The id of the ad a TradPlus callback tells of: the network source that filled it. */
    public static String extractAdId(BannerAdWrapper wrapper, TPAdInfo info) {
        return info != null ? info.adSourceId : null;
    }

    /** The revenue of one impression: the eCPM over a thousand; 0 when unknown. */
    public static double extractRevenue(BannerAdWrapper wrapper, TPAdInfo info) {
        try {
            return info != null && info.ecpm != null ? Double.parseDouble(info.ecpm) / 1000 : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String getNetworkId(TPAdInfo info) {
        return info != null ? info.adSourceName : null;
    }

    public static String describeError(BannerAdWrapper wrapper, TPAdError error) {
        return error != null ? error.getErrorCode() + " " + error.getErrorMsg() : "null";
    }

    public static String describeLoadInfo(BannerAdWrapper wrapper, TPAdInfo info) {
        return info != null ? " , network : " + info.adSourceName + " , ecpm : " + info.ecpm : "";
    }

    /** The impression's id names the scene it was shown in, so a later click reports that placement. */
    public static void recordImpression(BannerAdWrapper wrapper, TPAdInfo info, String impressionId) {
        String scene = info != null && !TextUtils.isEmpty(info.sceneId) ? info.sceneId : wrapper.resolveSceneId(null);
        if (impressionId != null && scene != null) {
            ImpressionTracker.getInstance(wrapper.context).placements.put(impressionId, scene);
        }
    }

    /** The given scene, else that of the last show, else the placement's. */
    public String resolveSceneId(String sceneId) {
        if (!TextUtils.isEmpty(sceneId)) {
            return sceneId;
        }
        if (!TextUtils.isEmpty(placement2)) {
            return placement2;
        }
        return placement != null ? placement.sceneId : null;
    }

    public void setRevenue(String adId, double revenue) {
        this.revenueAdId = adId;
        this.revenue = revenue;
    }

    @Override
    public AdCallbackWrapper getWrapper() {
        return (AdCallbackWrapper) super.getWrapper();
    }

    @Override
    public String getName() {
        return placement != null ? placement.name : null;
    }

    @Override
    public String getProviderName() {
        return "tradplus";
    }

    private Activity activity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void preloadInterstitialDefault() {
        if (isInterstitialLoaded()) {
            notifyLoaded();
        } else if (mayLoad()) {
            TPInterstitial ad = new TPInterstitial(context, getPlacementId());
            ad.setAdListener(new TradPlusAdListener(this, 0));
            startKeyPrimary = ad;
            ad.loadAd();
        }
    }

    @Override
    public void preloadRewardedDefault() {
        if (isRewardedLoaded()) {
            notifyLoaded();
        } else if (mayLoad()) {
            TPReward ad = new TPReward(context, getPlacementId());
            ad.setAdListener(new TradPlusAdListener(this, 1));
            startKeySecondary = ad;
            ad.loadAd();
        }
    }

    @Override
    public void preloadRewarded(int bufferSize) {
        preloadRewardedDefault();
    }

    @Override
    public void loadBanner(int sizeType) {
        if (isBannerLoaded()) {
            notifyLoaded();
        } else if (mayLoad()) {
            TPBanner banner = new TPBanner(context);
            banner.setAdListener(new TradPlusBannerListener(this, banner));
            banner.loadAd(getPlacementId());
        }
    }

    @Override
    public void loadNative(AdLoadListener2 listener) {
        if (getWrapper() != null) {
            getWrapper().onLoadFailed(1);
        }
    }

    @Override
    public boolean isInterstitialLoaded() {
        return startKeyPrimary != null && startKeyPrimary.isReady() && !isExpired(startKeyPrimary);
    }

    @Override
    public boolean isRewardedLoaded() {
        return startKeySecondary != null && startKeySecondary.isReady() && !isExpired(startKeySecondary);
    }

    @Override
    public boolean isBannerLoaded() {
        return loadedBanner != null;
    }

    @Override
    public boolean isNativeLoaded() {
        return false;
    }

    @Override
    public boolean showInterstitial(String scene) {
        return show(isInterstitialLoaded(), scene, () -> startKeyPrimary.showAd(activity(), scene));
    }

    @Override
    public boolean showRewarded(String scene) {
        return show(isRewardedLoaded(), scene, () -> startKeySecondary.showAd(activity(), scene));
    }

    /** Shows a loaded ad in that scene: the wrapper and the reporter hear of the show first. */
    private boolean show(boolean loaded, String scene, Runnable present) {
        if (!loaded) {
            if (getWrapper() != null) {
                getWrapper().onShowFailed();
            }
            return false;
        }
        placement2 = scene;
        onShowStart();
        if (getWrapper() != null) {
            getWrapper().onShown();
        }
        if (sdk != null) {
            sdk.reportShow(context, getName(), "tradplus", getPlacementType());
        }
        present.run();
        return true;
    }
}
