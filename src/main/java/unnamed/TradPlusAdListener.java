/*
 * Turns TradPlus interstitial and rewarded-ad callbacks for one BannerAdWrapper into wrapper state
 * changes, AdCallbackWrapper notifications and AdReporter events. The variant mostly picks which
 * of the wrapper's two start keys goes to BaseAdLoader2, and on impression whether the listener
 * also gets onAdShown. lastImpressionId is shared between callbacks: each impression overwrites it
 * with a new request id, and later click reports carry it. When the wrapper's sdk is null, only
 * the AdReporter step is skipped.
 */
package unnamed;

import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.interstitial.InterstitialAdListener;
import com.tradplus.ads.open.reward.RewardAdListener;

import java.util.HashMap;

public final class TradPlusAdListener implements InterstitialAdListener, RewardAdListener {
    // 0 uses the loader's primary start key, any other value the secondary one
    public final int variant;
    /**
     * Null until the first impression, so a click reported before any impression carries a null
     * id. After that it names the newest impression seen by this listener, which is not
     * necessarily the one clicked.
     */
    public String lastImpressionId;
    public final BannerAdWrapper slot;

    /**
     * Only 0 selects the primary branches; any other value, such as 1 or -1, takes the default
     * branches.
     */
    public TradPlusAdListener(BannerAdWrapper adLoader, int mode) {
        this.variant = mode;
        this.slot = adLoader;
        this.lastImpressionId = null;
    }

    /**
     * Both variants run the same steps. The ad id is taken from the SDK info, the wrapper's
     * onClicked receives it, and the click is reported with that id and the stored impression id.
     * A missing wrapper or sdk skips only its own step.
     */
    @Override
    public final void onAdClicked(TPAdInfo info) {
        switch (this.variant) {
            case 0:
                Logger2.logInfo("simple", "");
                BannerAdWrapper adLoader = this.slot;
                String placementId = BannerAdWrapper.extractAdId(adLoader, info);
                if (adLoader.getWrapper() != null) {
                    adLoader.getWrapper().onClicked(placementId);
                }
                AdReporter sdk = adLoader.sdk;
                if (sdk != null) {
                    sdk.reportClick(adLoader.context, adLoader.getName(), "tradplus", adLoader.getPlacementType(), adLoader.getPlacementId(), placementId, this.lastImpressionId);
                }
                return;
            default:
                Logger2.logInfo("simple", "");
                BannerAdWrapper adLoader2 = this.slot;
                String placementId2 = BannerAdWrapper.extractAdId(adLoader2, info);
                if (adLoader2.getWrapper() != null) {
                    adLoader2.getWrapper().onClicked(placementId2);
                }
                AdReporter sdk2 = adLoader2.sdk;
                if (sdk2 != null) {
                    sdk2.reportClick(adLoader2.context, adLoader2.getName(), "tradplus", adLoader2.getPlacementType(), adLoader2.getPlacementId(), placementId2, this.lastImpressionId);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdClosed(TPAdInfo info) {
        // The variant picks the start key given to logAd: primary for 0, secondary otherwise.
        // Dismissal goes through the static AdReporter.dispatchAdDismiss, but is still sent only
        // when the wrapper's sdk instance exists.
        switch (this.variant) {
            case 0:
                Logger2.logInfo("simple", "");
                BannerAdWrapper adLoader = this.slot;
                BaseAdLoader2.logAd(adLoader.startKeyPrimary);
                if (adLoader.getWrapper() != null) {
                    adLoader.getWrapper().onClosed();
                }
                if (adLoader.sdk != null) {
                    AdReporter.dispatchAdDismiss(adLoader.context, adLoader.getName(), "tradplus", adLoader.getPlacementType(), adLoader.getPlacementId());
                }
                return;
            default:
                Logger2.logInfo("simple", "");
                BannerAdWrapper adLoader2 = this.slot;
                BaseAdLoader2.logAd(adLoader2.startKeySecondary);
                if (adLoader2.getWrapper() != null) {
                    adLoader2.getWrapper().onClosed();
                }
                if (adLoader2.sdk != null) {
                    AdReporter.dispatchAdDismiss(adLoader2.context, adLoader2.getName(), "tradplus", adLoader2.getPlacementType(), adLoader2.getPlacementId());
                }
                return;
        }
    }

    /**
     * Both variants run identical code. The error is described for the log, the wrapper state is
     * set to 3 before the wrapper hears onLoadFailed, and the reporter then records the failure.
     */
    @Override
    public final void onAdFailed(TPAdError error) {
        switch (this.variant) {
            case 0:
                BannerAdWrapper adLoader = this.slot;
                String errorDescription = BannerAdWrapper.describeError(adLoader, error);
                Logger2.logInfo("simple", "error message : " + errorDescription + " , placename : " + adLoader.getName() + " , sdk : tradplus , type : " + adLoader.getPlacementType());
                adLoader.setState(3, false);
                if (adLoader.getWrapper() != null) {
                    // With a null error the wrapper gets code 0 and the reporter a null message;
                    // otherwise the SDK's own code and message are passed on.
                    adLoader.getWrapper().onLoadFailed(error != null ? error.getErrorCode() : 0);
                }
                AdReporter sdk = adLoader.sdk;
                if (sdk != null) {
                    sdk.reportError(adLoader.context, adLoader.getName(), "tradplus", adLoader.getPlacementType(), error != null ? error.getErrorMsg() : null);
                    return;
                }
                return;
            default:
                BannerAdWrapper adLoader2 = this.slot;
                String errorDescription2 = BannerAdWrapper.describeError(adLoader2, error);
                Logger2.logInfo("simple", "error message : " + errorDescription2 + " , placename : " + adLoader2.getName() + " , sdk : tradplus , type : " + adLoader2.getPlacementType());
                adLoader2.setState(3, false);
                if (adLoader2.getWrapper() != null) {
                    adLoader2.getWrapper().onLoadFailed(error != null ? error.getErrorCode() : 0);
                }
                AdReporter sdk2 = adLoader2.sdk;
                if (sdk2 != null) {
                    sdk2.reportError(adLoader2.context, adLoader2.getName(), "tradplus", adLoader2.getPlacementType(), error != null ? error.getErrorMsg() : null);
                    return;
                }
                return;
        }
    }

    /**
     * A new request id is created and stored first, so recordImpression, the report and any later
     * click all use the same id for this impression.
     */
    @Override
    public final void onAdImpression(TPAdInfo info) {
        switch (this.variant) {
            case 0:
                BannerAdWrapper adLoader = this.slot;
                String uuid = BaseAdLoader2.newRequestId();
                this.lastImpressionId = uuid;
                Logger2.logInfo("simple", "");
                String placementId = BannerAdWrapper.extractAdId(adLoader, info);
                double revenue = BannerAdWrapper.extractRevenue(adLoader, info);
                String sceneId = info != null ? info.sceneId : null;
                // TextUtils.isEmpty covers both null and empty, so a null info or a sceneId of ""
                // falls back to resolveSceneId(null), while a sceneId such as "reader" is reported
                // unchanged.
                String scene = TextUtils.isEmpty(sceneId) ? adLoader.resolveSceneId(null) : sceneId;
                if (adLoader.getWrapper() != null) {
                    adLoader.getWrapper().onImpressed(placementId);
                }
                BannerAdWrapper.recordImpression(adLoader, info, uuid);
                if (adLoader.sdk != null) {
                    HashMap extra = null;
                    // The network_id extra is built only when info is present; with null info the
                    // report receives a null map, not an empty one.
                    if (info != null) {
                        extra = new HashMap<>();
                        extra.put("network_id", BannerAdWrapper.getNetworkId(info));
                    }
                    adLoader.sdk.reportImpression(adLoader.context, adLoader.getName(), "tradplus", adLoader.getPlacementType(), adLoader.getPlacementId(), placementId, revenue, extra, scene);
                    return;
                }
                return;
            default:
                BannerAdWrapper adLoader2 = this.slot;
                String uuid2 = BaseAdLoader2.newRequestId();
                this.lastImpressionId = uuid2;
                Logger2.logInfo("simple", "");
                String placementId2 = BannerAdWrapper.extractAdId(adLoader2, info);
                double revenue2 = BannerAdWrapper.extractRevenue(adLoader2, info);
                String sceneId2 = info != null ? info.sceneId : null;
                String scene2 = TextUtils.isEmpty(sceneId2) ? adLoader2.resolveSceneId(null) : sceneId2;
                if (adLoader2.getWrapper() != null) {
                    AdCallbackWrapper wrapper = adLoader2.getWrapper();
                    // Only the secondary variant raises onAdShown, and only when the wrapper has a
                    // listener and reports itself active; the onImpressed call that follows runs
                    // for both variants.
                    if (wrapper.getListener() != null && wrapper.isActive()) {
                        wrapper.getListener().onAdShown();
                    }
                }
                if (adLoader2.getWrapper() != null) {
                    adLoader2.getWrapper().onImpressed(placementId2);
                }
                BannerAdWrapper.recordImpression(adLoader2, info, uuid2);
                if (adLoader2.sdk != null) {
                    HashMap extra2 = null;
                    if (info != null) {
                        extra2 = new HashMap<>();
                        extra2.put("network_id", BannerAdWrapper.getNetworkId(info));
                    }
                    adLoader2.sdk.reportImpression(adLoader2.context, adLoader2.getName(), "tradplus", adLoader2.getPlacementType(), adLoader2.getPlacementId(), placementId2, revenue2, extra2, scene2);
                    return;
                }
                return;
        }
    }

    /**
     * The variants differ only in the start key handed to onAdReady. The steps run in this order:
     * state 2, revenue recorded for the extracted ad id, ready signal, notifyLoaded, then the
     * loaded report when sdk exists.
     */
    @Override
    public final void onAdLoaded(TPAdInfo info) {
        switch (this.variant) {
            case 0:
                BannerAdWrapper adLoader = this.slot;
                Logger2.logInfo("simple", "ad loaded name : " + adLoader.getName() + " , sdk : tradplus , type : " + adLoader.getPlacementType() + BannerAdWrapper.describeLoadInfo(adLoader, info));
                adLoader.setState(2, false);
                adLoader.setRevenue(BannerAdWrapper.extractAdId(adLoader, info), BannerAdWrapper.extractRevenue(adLoader, info));
                BaseAdLoader2.onAdReady(adLoader.startKeyPrimary);
                adLoader.notifyLoaded();
                AdReporter sdk = adLoader.sdk;
                if (sdk != null) {
                    sdk.reportLoaded(adLoader.context, adLoader.getName(), "tradplus", adLoader.getPlacementType());
                    return;
                }
                return;
            default:
                BannerAdWrapper adLoader2 = this.slot;
                Logger2.logInfo("simple", "ad loaded name : " + adLoader2.getName() + " , sdk : tradplus , type : " + adLoader2.getPlacementType() + BannerAdWrapper.describeLoadInfo(adLoader2, info));
                adLoader2.setState(2, false);
                adLoader2.setRevenue(BannerAdWrapper.extractAdId(adLoader2, info), BannerAdWrapper.extractRevenue(adLoader2, info));
                BaseAdLoader2.onAdReady(adLoader2.startKeySecondary);
                adLoader2.notifyLoaded();
                AdReporter sdk2 = adLoader2.sdk;
                if (sdk2 != null) {
                    sdk2.reportLoaded(adLoader2.context, adLoader2.getName(), "tradplus", adLoader2.getPlacementType());
                    return;
                }
                return;
        }
    }

    /**
     * Not switched on variant: every reward logs the secondary start key. The listener gets
     * onCompleted and then onAdRewarded, each only when a listener is set and the wrapper is
     * active. The wrapper is read again for the second call, so a change made during onCompleted
     * is picked up.
     */
    @Override
    public void onAdReward(TPAdInfo info) {
        Logger2.logInfo("simple", "");
        BannerAdWrapper adLoader = this.slot;
        BaseAdLoader2.logAd(adLoader.startKeySecondary);
        if (adLoader.getWrapper() != null) {
            AdCallbackWrapper wrapper = adLoader.getWrapper();
            if (wrapper.getListener() != null && wrapper.isActive()) {
                wrapper.getListener().onCompleted();
            }
        }
        if (info != null) {
            String.valueOf(info.rewardNumber);
        }
        if (adLoader.getWrapper() != null) {
            AdCallbackWrapper wrapper = adLoader.getWrapper();
            if (wrapper.getListener() != null && wrapper.isActive()) {
                wrapper.getListener().onAdRewarded();
            }
        }
    }

    /**
     * In both variants video end only writes an empty log entry and changes no state.
     */
    @Override
    public final void onAdVideoEnd(TPAdInfo info) {
        switch (this.variant) {
            case 0:
                Logger2.logInfo("simple", "");
                return;
            default:
                Logger2.logInfo("simple", "");
                return;
        }
    }

    /**
     * Variant 0 neither describes the error nor logs a start key; the secondary variant first logs
     * the described error and its start key. Both then call onVideoError on the wrapper when one
     * exists.
     */
    @Override
    public final void onAdVideoError(TPAdInfo info, TPAdError error) {
        switch (this.variant) {
            case 0:
                Logger2.logInfo("simple", "");
                BaseAdLoader2 adHelper = this.slot;
                if (adHelper.getWrapper() != null) {
                    adHelper.getWrapper().onVideoError();
                    return;
                }
                return;
            default:
                BannerAdWrapper adLoader = this.slot;
                Logger2.logInfo("simple", "video error : " + BannerAdWrapper.describeError(adLoader, error));
                BaseAdLoader2.logAd(adLoader.startKeySecondary);
                if (adLoader.getWrapper() != null) {
                    adLoader.getWrapper().onVideoError();
                    return;
                }
                return;
        }
    }

    /**
     * Like video end, video start only logs and changes nothing.
     */
    @Override
    public final void onAdVideoStart(TPAdInfo info) {
        switch (this.variant) {
            case 0:
                Logger2.logInfo("simple", "");
                return;
            default:
                Logger2.logInfo("simple", "");
                return;
        }
    }
}
