/*
 * TradPlus banner listener that relays events for one BannerAdWrapper to the wrapper's listener
 * and to its AdReporter. A successful load sets the wrapper state to 2 and a failed load sets it
 * to 3. Each impression creates a fresh impression id, which later click reports reuse. Each
 * report passes the wrapper's name, the "tradplus" tag and the placement type.
 */
package unnamed;

import android.text.TextUtils;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.banner.BannerAdListener;
import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;

public final class TradPlusBannerListener extends BannerAdListener {
    public final BannerAdWrapper adWrapper;
    public final TPBanner tpBanner;

    /**
     * Replaced on every impression. It is null until the first impression, so a click before any
     * impression reports a null id.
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
        String adSdkId = BannerAdWrapper.extractAdId(w, tpAdInfo);
        // The wrapper listener and the reporter are each null-checked, so either can be absent
        // without breaking the other.
        if (w.getWrapper() != null) {
            w.getWrapper().onClicked(adSdkId);
        }

        AdReporter reporter = w.sdk;
        if (reporter != null) {
            reporter.reportClick(w.context, w.getName(), "tradplus", w.getPlacementType(), w.getPlacementId(),
                    adSdkId, impressionId);
        }
    }

    @Override
    public final void onAdClosed(TPAdInfo tpAdInfo) {
        Logger2.log("simple", "");
        BannerAdWrapper w = adWrapper;
        if (w.getWrapper() != null) {
            w.getWrapper().onClosed();
        }

        AdReporter reporter = w.sdk;
        if (reporter != null) {
            // The dismissal goes through the static AdReporter method, but only when the wrapper
            // has a reporter.
            AdReporter.dispatchAdDismiss(w.context, w.getName(), "tradplus",
                    w.getPlacementType(), w.getPlacementId());
        }
    }

    @Override
    public final void onAdImpression(TPAdInfo tpAdInfo) {
        BannerAdWrapper w = adWrapper;
        w.getClass();
        // The id is created first, so recordImpression and the report below carry the same id that
        // later clicks will send.
        impressionId = BaseAdLoader2.newRequestId();
        Logger2.log("simple", "");
        String adSdkId = BannerAdWrapper.extractAdId(w, tpAdInfo);
        double revenue = BannerAdWrapper.extractRevenue(w, tpAdInfo);

        String sceneId = null;
        if (tpAdInfo != null) {
            sceneId = tpAdInfo.sceneId;
        }
        // When the ad info is null or its scene id is empty, falls back to resolveSceneId(null);
        // for example, a sceneId of "" uses the resolved value.
        String useSceneId = TextUtils.isEmpty(sceneId) ? w.resolveSceneId(null) : sceneId;

        if (w.getWrapper() != null) {
            w.getWrapper().onImpressed(adSdkId);
        }

        BannerAdWrapper.recordImpression(w, tpAdInfo, impressionId);

        AdReporter reporter = w.sdk;
        if (reporter != null) {
            HashMap params = null;
            // params stays null when tpAdInfo is null; otherwise it holds only network_id.
            if (tpAdInfo != null) {
                params = new HashMap<>();
                params.put("network_id", BannerAdWrapper.getNetworkId(tpAdInfo));
            }
            reporter.reportImpression(w.context, w.getName(), "tradplus", w.getPlacementType(),
                    w.getPlacementId(), adSdkId, revenue, params, useSceneId);
        }
    }

    @Override
    public final void onAdLoadFailed(TPAdError tpAdError) {
        BannerAdWrapper w = adWrapper;
        Logger2.log("simple", "error message : "
                + BannerAdWrapper.describeError(w, tpAdError)
                + " , placename : " + w.getName()
                + " , sdk : tradplus , type : " + w.getPlacementType());
        // The failure state is set before the listener or the reporter hears about it.
        w.setState(3, false);
        if (w.getWrapper() != null) {
            // A null error reaches the listener as code 0 and the reporter as a null message.
            w.getWrapper().onLoadFailed(tpAdError != null ? tpAdError.getErrorCode() : 0);
        }
        AdReporter reporter = w.sdk;
        if (reporter != null) {
            reporter.reportError(w.context, w.getName(), "tradplus", w.getPlacementType(),
                    tpAdError != null ? tpAdError.getErrorMsg() : null);
        }
    }

    @Override
    public final void onAdLoaded(TPAdInfo tpAdInfo) {
        BannerAdWrapper w = adWrapper;
        int curState = w.state;
        // State 2 is the state that a successful load sets, so a repeated load callback skips the
        // state change, the stored banner and the report.
        boolean isDuplicate = curState == 2;
        TPBanner banner = tpBanner;
        if (!isDuplicate) {
            Logger2.log("simple", "ad loaded name : " + w.getName()
                    + " , sdk : tradplus , type : " + w.getPlacementType()
                    + BannerAdWrapper.describeLoadInfo(w, tpAdInfo));
            w.setState(2, false);
            w.setRevenue(BannerAdWrapper.extractAdId(w, tpAdInfo), BannerAdWrapper.extractRevenue(w, tpAdInfo));
            // The banner is stored on the wrapper before onAdReady and notifyLoaded run.
            w.loadedBanner = banner;
            BaseAdLoader2.onAdReady(banner);
            w.notifyLoaded();

            AdReporter reporter = w.sdk;
            if (reporter != null) {
                reporter.reportLoaded(w.context, w.getName(), "tradplus", w.getPlacementType());
            }
            return;
        }
        // For a repeated load only resolveSceneId(null) runs, and any exception it throws is
        // swallowed.
        try {
            w.resolveSceneId(null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onAdShowFailed(TPAdError tpAdError, TPAdInfo tpAdInfo) {
        BannerAdWrapper w = adWrapper;
        Logger2.log("simple", "error message : " + BannerAdWrapper.describeError(w, tpAdError));
        // Show failures reach only the wrapper listener; nothing goes to the reporter.
        if (w.getWrapper() != null) {
            w.getWrapper().onShowFailed();
        }
    }

    @Override
    public final void onBannerRefreshed() {
        // Refreshes are only logged.
        Logger2.log("simple", "");
    }
}
