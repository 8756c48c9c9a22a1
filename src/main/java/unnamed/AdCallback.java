/*
 * Relays AdMob full-screen interstitial lifecycle events to the owning provider, which it reaches
 * through the holder's tertiary slot cast to AdMobProvider. Each event is logged under the
 * "simple" tag. It is then forwarded to the provider's wrapper when one is set. Clicks, dismissals
 * and impressions are also reported through AdReporter when the provider's sdk field is set.
 * Clicks and impressions carry an adapter name resolved from the interstitial ad captured at
 * construction.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class AdCallback extends FullScreenContentCallback {
    /**
     * Holder whose tertiary slot must hold the AdMobProvider; its secondary slot is cast to String
     * and sent with click reports.
     */
    public final AppSupportHelper presenterHolder;
    /**
     * The ad this callback was registered on, used only to resolve the adapter name; dismissal
     * clears the provider's own interstitialAd field instead.
     */
    public final InterstitialAd interstitialAd;

    public AdCallback(AppSupportHelper appSupportHelper, InterstitialAd interstitialAd) {
        this.presenterHolder = appSupportHelper;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        Object obj = this.presenterHolder.tertiary;
        Logger2.log("simple", ((AdMobProvider) obj).buildLogTag("ad click"));
        AppSupportHelper appSupportHelper = this.presenterHolder;
        InterstitialAd interstitialAd = this.interstitialAd;
        AdMobProvider adMobProvider = (AdMobProvider) appSupportHelper.tertiary;
        // The same resolved adapter name goes to the wrapper's click hook and to the click report.
        String resolveAdId = AdMobProvider.getInterstitialAdapterName(adMobProvider, interstitialAd);
        if (adMobProvider.getWrapper() != null) {
            adMobProvider.getWrapper().onClicked(resolveAdId);
        }
        AdReporter reporter = adMobProvider.sdk;
        if (reporter != null) {
            Context context = adMobProvider.context;
            String name = adMobProvider.getName();
            // The holder's secondary slot is passed as the final argument; anything other than a
            // String there throws ClassCastException here.
            reporter.reportClick(context, name, "admob", adMobProvider.getPlacementType(), adMobProvider.getPlacementId(), resolveAdId, (String) appSupportHelper.secondary);
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppSupportHelper appSupportHelper = this.presenterHolder;
        Logger2.log("simple", ((AdMobProvider) appSupportHelper.tertiary).buildLogTag("ad dismissed full screen content"));
        AdMobProvider adMobProvider = (AdMobProvider) appSupportHelper.tertiary;
        InterstitialAd interstitialAd = adMobProvider.interstitialAd;
        // The provider's current interstitial is logged first and then cleared, so the provider no
        // longer holds the dismissed ad.
        if (interstitialAd != null) {
            BaseAdLoader2.logAd(interstitialAd);
            adMobProvider.interstitialAd = null;
        }
        if (adMobProvider.getWrapper() != null) {
            adMobProvider.getWrapper().onClosed();
        }
        if (adMobProvider.sdk != null) {
            Context context = adMobProvider.context;
            String name = adMobProvider.getName();
            // Dismissal goes through a static AdReporter call, but only when the provider's sdk
            // field is set.
            AdReporter.dispatchAdDismiss(context, name, "admob", adMobProvider.getPlacementType(), adMobProvider.getPlacementId());
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AppSupportHelper appSupportHelper = this.presenterHolder;
        Object obj = appSupportHelper.tertiary;
        StringBuilder sb = new StringBuilder("ad show failed : ");
        AdMobProvider adMobProvider = (AdMobProvider) appSupportHelper.tertiary;
        // The log message is the provider's description of the AdError appended after "ad show
        // failed : ".
        sb.append(AdMobProvider.describeError(adMobProvider, adError));
        Logger2.log("simple", ((AdMobProvider) obj).buildLogTag(sb.toString()));
        // A failed show only notifies the wrapper; nothing is sent to the reporter.
        if (((AdMobProvider) appSupportHelper.tertiary).getWrapper() != null) {
            ((AdMobProvider) appSupportHelper.tertiary).getWrapper().onShowFailed();
        }
    }

    @Override
    public final void onAdImpression() {
        AppSupportHelper appSupportHelper = this.presenterHolder;
        Logger2.log("simple", ((AdMobProvider) appSupportHelper.tertiary).buildLogTag("ad impression"));
        String resolveAdId = AdMobProvider.getInterstitialAdapterName((AdMobProvider) appSupportHelper.tertiary, this.interstitialAd);
        AdMobProvider adMobProvider = (AdMobProvider) appSupportHelper.tertiary;
        // The scene comes from the provider's last show, not from the ad this callback was built
        // for.
        String scene = adMobProvider.placement2;
        if (((AdMobProvider) appSupportHelper.tertiary).getWrapper() != null) {
            ((AdMobProvider) appSupportHelper.tertiary).getWrapper().onImpressed(resolveAdId);
        }
        if (adMobProvider.sdk != null) {
            // Impressions carry the provider's stored revenue and the scene read above, with null
            // in the argument before the scene.
            adMobProvider.sdk.reportImpression(adMobProvider.context, adMobProvider.getName(), "admob", adMobProvider.getPlacementType(), adMobProvider.getPlacementId(), resolveAdId, adMobProvider.revenue, null, scene);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // A shown ad is only logged; no wrapper or reporter call is made.
        Logger2.log("simple", ((AdMobProvider) this.presenterHolder.tertiary).buildLogTag("ad showed full screen content"));
    }
}
