package unnamed;

import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;

/**
 * Bridges TradPlus banner callbacks to the wrapper's listener and reporter. Every callback reads
 * the same wrapper, so one listener instance belongs to one wrapper and one TPBanner.
 */
public final class TradPlusBannerListener extends BannerAdListener {
    public final BannerAdWrapper adWrapper;
    public final TPBanner tpBanner;

    /**
     * Replaced on every impression and sent with later click reports. It stays null until the
     * first impression, so a click before one reports a null id.
     */
    public String impressionId = null;

    public TradPlusBannerListener(BannerAdWrapper wrapper, TPBanner ad) {
        this.adWrapper = wrapper;
        this.tpBanner = ad;
    }

    @Override
    public final void onAdClicked(TPAdInfo tpAdInfo) {
        Logger2.log("simple", "");
        BannerAdWrapper w = adWrapper;
        String adSdkId = BannerAdWrapper.resolveAdId(w, tpAdInfo);
        if (w.getListener() != null) {
            w.getListener().onClick(adSdkId);
        }

        AdReporter reporter = w.reporter;
        if (reporter != null) {
            reporter.reportClick(w.placementId, w.getName(), "tradplus", w.getAdFormat(), w.getAdUnitId(),
                    adSdkId, impressionId);
        }
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
        Logger2.log("simple", "");
        BannerAdWrapper w = adWrapper;
        if (w.getListener() != null) {
            w.getListener().onClose();
        }

        AdReporter reporter = w.reporter;
        if (reporter != null) {
            AdReporter.dispatchAdDismiss(w.placementId, w.getName(), "tradplus",
                    w.getAdFormat(), w.getAdUnitId());
        }
    }

    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
        BannerAdWrapper w = adWrapper;
        w.getClass();
        // Generated before anything else runs, so the listener, recordImpression and the report
        // all carry the same id for this impression.
        impressionId = BaseAdLoader2.generateUuid();
        Logger2.log("simple", "");
        String adSdkId = BannerAdWrapper.resolveAdId(w, tpAdInfo);
        double revenue = BannerAdWrapper.resolveRevenue(w, tpAdInfo);

        String sceneId = null;
        if (tpAdInfo != null) {
            sceneId = tpAdInfo.sceneId;
        }
        // A missing ad info or an empty scene id both fall back to the wrapper's scene id.
        String useSceneId = TextUtils.isEmpty(sceneId) ? w.resolveFallbackSceneId(null) : sceneId;

        if (w.getListener() != null) {
            w.getListener().onImpression(adSdkId);
        }

        BannerAdWrapper.recordImpression(w, tpAdInfo, impressionId);

        AdReporter reporter = w.reporter;
        if (reporter != null) {
            // With no ad info the report gets null params rather than an empty map.
            HashMap params = null;
            if (tpAdInfo != null) {
                params = new HashMap<>();
                params.put("network_id", BannerAdWrapper.resolveNetworkId(tpAdInfo));
            }
            reporter.reportImpression(w.placementId, w.getName(), "tradplus", w.getAdFormat(),
                    w.getAdUnitId(), adSdkId, revenue, params, useSceneId);
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError tpAdError) {
        BannerAdWrapper w = adWrapper;
        Logger2.log("simple", "error message : "
                + BannerAdWrapper.describeError(w, tpAdError)
                + " , placename : " + w.getName()
                + " , sdk : tradplus , type : " + w.getAdFormat());
        w.setState(3, false);
        if (w.getListener() != null) {
            // Without an error object the listener receives code 0.
            w.getListener().onLoadFailed(tpAdError != null ? tpAdError.getErrorCode() : 0);
        }
        AdReporter reporter = w.reporter;
        if (reporter != null) {
            reporter.reportError(w.placementId, w.getName(), "tradplus", w.getAdFormat(),
                    tpAdError != null ? tpAdError.getErrorMsg() : null);
        }
    }

    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
        BannerAdWrapper w = adWrapper;
        int curState = w.state;
        // State 2 is what a successful load sets below. A repeated loaded callback in that state
        // skips the logging, state change, banner storage and reporting.
        boolean isDuplicate = curState == 2;
        TPBanner banner = tpBanner;
        if (!isDuplicate) {
            Logger2.log("simple", "ad loaded name : " + w.getName()
                    + " , sdk : tradplus , type : " + w.getAdFormat()
                    + BannerAdWrapper.describeAdInfo(w, tpAdInfo));
            w.setState(2, false);
            w.setRevenue(BannerAdWrapper.resolveAdId(w, tpAdInfo), BannerAdWrapper.resolveRevenue(w, tpAdInfo));
            // The banner is stored before notifyLoaded, so code that reacts to the notification
            // can already reach it.
            w.loadedBanner = banner;
            BaseAdLoader2.recordStartTime(banner);
            w.notifyLoaded();

            AdReporter reporter = w.reporter;
            if (reporter != null) {
                reporter.reportLoaded(w.placementId, w.getName(), "tradplus", w.getAdFormat());
            }
            return;
        }
        // On a repeated load only the fallback scene lookup runs, and any exception from it is
        // discarded.
        try {
            w.resolveFallbackSceneId(null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
        BannerAdWrapper w = adWrapper;
        Logger2.log("simple", "error message : " + BannerAdWrapper.describeError(w, tpAdError));
        if (w.getListener() != null) {
            w.getListener().onShowFailed();
        }
    }

    @Override
    public final void onBannerRefreshed() {
        Logger2.log("simple", "");
    }
}
