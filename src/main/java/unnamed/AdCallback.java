package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Relays interstitial full-screen events to the AdMobProvider held in presenterHolder.tertiary,
 * which every method casts without a check.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final AppSupportHelper presenterHolder;
    public final InterstitialAd interstitialAd;

    public AdCallback(AppSupportHelper appSupportHelper, InterstitialAd interstitialAd) {
        this.presenterHolder = appSupportHelper;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        Object obj = this.presenterHolder.tertiary;
        Logger2.log("simple", ((AdMobProvider) obj).buildLogMessage("ad click"));
        AppSupportHelper appSupportHelper = this.presenterHolder;
        InterstitialAd interstitialAd = this.interstitialAd;
        AdMobProvider adMobProvider = (AdMobProvider) appSupportHelper.tertiary;
        // The ad id is resolved once, so the listener and the reporter receive the same value.
        String resolveAdId = AdMobProvider.resolveAdId(adMobProvider, interstitialAd);
        if (adMobProvider.getListener() != null) {
            adMobProvider.getListener().onClick(resolveAdId);
        }
        AdReporter reporter = adMobProvider.reporter;
        if (reporter != null) {
            Context context = adMobProvider.context;
            String name = adMobProvider.getName();
            // The last argument is presenterHolder.secondary, cast to String.
            reporter.dispatchAdClick(context, name, "admob", adMobProvider.getPlacementType(), adMobProvider.getPlacementId(), resolveAdId, (String) appSupportHelper.secondary);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppSupportHelper appSupportHelper = this.presenterHolder;
        Logger2.log("simple", ((AdMobProvider) appSupportHelper.tertiary).buildLogMessage("ad dismissed full screen content"));
        AdMobProvider adMobProvider = (AdMobProvider) appSupportHelper.tertiary;
        // The provider's current ad and its load start time are dropped before the listener runs,
        // so onDismiss already sees no interstitial on the provider.
        InterstitialAd interstitialAd = adMobProvider.interstitialAd;
        if (interstitialAd != null) {
            AdLoadTracker.removeStartTime(interstitialAd);
            adMobProvider.interstitialAd = null;
        }
        if (adMobProvider.getListener() != null) {
            adMobProvider.getListener().onDismiss();
        }
        // Only the presence of a reporter is checked; the dismiss dispatch itself is a static
        // call.
        if (adMobProvider.reporter != null) {
            Context context = adMobProvider.context;
            String name = adMobProvider.getName();
            AdReporter.dispatchAdDismiss(context, name, "admob", adMobProvider.getPlacementType(), adMobProvider.getPlacementId());
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppSupportHelper appSupportHelper = this.presenterHolder;
        Object obj = appSupportHelper.tertiary;
        StringBuilder sb = new StringBuilder("ad show failed : ");
        AdMobProvider adMobProvider = (AdMobProvider) appSupportHelper.tertiary;
        sb.append(AdMobProvider.getAdErrorMessage(adMobProvider, adError));
        Logger2.log("simple", ((AdMobProvider) obj).buildLogMessage(sb.toString()));
        // A show failure only logs and notifies the listener; nothing is reported, and the
        // provider's stored ad stays set.
        if (((AdMobProvider) appSupportHelper.tertiary).getListener() != null) {
            ((AdMobProvider) appSupportHelper.tertiary).getListener().onFailed();
        }
    }

    @Override
    public final void onAdImpression() {
        AppSupportHelper appSupportHelper = this.presenterHolder;
        Logger2.log("simple", ((AdMobProvider) appSupportHelper.tertiary).buildLogMessage("ad impression"));
        String resolveAdId = AdMobProvider.resolveAdId((AdMobProvider) appSupportHelper.tertiary, this.interstitialAd);
        AdMobProvider adMobProvider = (AdMobProvider) appSupportHelper.tertiary;
        // The scene comes from the provider's shownAd, not from the ad this callback was built
        // for.
        String scene = adMobProvider.getScene(adMobProvider.shownAd);
        if (((AdMobProvider) appSupportHelper.tertiary).getListener() != null) {
            ((AdMobProvider) appSupportHelper.tertiary).getListener().onImpression(resolveAdId);
        }
        AdMobProvider.reportImpression((AdMobProvider) appSupportHelper.tertiary, resolveAdId, scene);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Only logged; impression and dismiss handling happen in their own callbacks.
        Logger2.log("simple", ((AdMobProvider) this.presenterHolder.tertiary).buildLogMessage("ad showed full screen content"));
    }
}
