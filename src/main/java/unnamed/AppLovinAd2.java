package unnamed;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The AppLovin MAX provider: interstitials (AdEventRelay kind 5), app-open ads (the relay's
 * other kinds) and banners (AppLovinAdListener) of its placement's MAX ad unit, each with a show
 * session (AdHolder) that its listeners read. The SDK is started once, with the placement's app
 * id as the SDK key.
 */
public final class AppLovinAd2 extends BaseAdLoader2 {
    /** Set once the SDK's start was asked for, by any instance. */
    public static final AtomicBoolean flag = new AtomicBoolean(false);

    public MaxInterstitialAd interstitial;
    public MaxAppOpenAd fullscreenAd;
    public AdHolder fullscreenSession;
    /** The banner that is loading, and the one that loaded. */
    public MaxAdView adView;
    public MaxAdView loadedView;
    /** The network and revenue (USD per impression) of the last loaded ad. */
    public String revenueAdId;
    public double revenue;
    /** The scene of the last show. */
    public String placement2;

    /** The network that filled the ad. */
    public static String networkName(AppLovinAd2 loader, MaxAd ad) {
        return ad != null ? ad.getNetworkName() : null;
    }

    public static double revenue(AppLovinAd2 loader, MaxAd ad) {
        return ad != null ? ad.getRevenue() : 0;
    }

    public static String describe(AppLovinAd2 loader, MaxAd ad) {
        return ad != null ? " , network : " + ad.getNetworkName() + " , revenue : " + ad.getRevenue() : "";
    }

    public static String errorReason(MaxError error) {
        return error != null ? error.getCode() + " " + error.getMessage() : "null";
    }

    public void recordLoad(String adId, double revenue) {
        this.revenueAdId = adId;
        this.revenue = revenue;
    }

    /** The given scene, else that of the last show. */
    public String defaultPlacement(String scene) {
        return !TextUtils.isEmpty(scene) ? scene : placement2;
    }

    public void reportImpression(String network, double revenue, HashMap map, String placement, String showScene) {
        if (sdk != null) {
            sdk.reportImpression(context, getName(), "applovin", getPlacementType(), getPlacementId(), network, revenue,
                    map, showScene != null ? showScene : placement);
        }
    }

    /** A paid impression goes out as this provider's revenue (MAX pays in USD). */
    public void reportRevenue(MaxAd ad, String name, String impressionId, String scene) {
        reportRevenue(getPlacementType(), name, networkName(this, ad), revenue(this, ad), "USD", revenue(this, ad));
    }

    @Override
    public void initialize(android.content.Context context, AdPlacement placement) {
        super.initialize(context, placement);
        if (!flag.getAndSet(true)) {
            AppLovinSdkInitializationConfiguration config = AppLovinSdkInitializationConfiguration
                    .builder(placement != null ? placement.appId : null, context)
                    .setMediationProvider(AppLovinMediationProvider.MAX).build();
            AppLovinSdk.getInstance(context).initialize(config,
                    configuration -> Logger2.log("simple", "applovin sdk init successfully"));
        }
    }

    @Override
    public String getName() {
        return placement != null ? placement.name : null;
    }

    @Override
    public String getProviderName() {
        return "applovin";
    }

    /** A new show session whose ad is this provider. */
    private AdHolder session() {
        AdHolder holder = new AdHolder();
        holder.ad = this;
        return holder;
    }

    @Override
    public void preloadInterstitialDefault() {
        if (isInterstitialLoaded()) {
            notifyLoaded();
        } else if (mayLoad()) {
            AdEventRelay relay = new AdEventRelay(session(), 5);
            interstitial = new MaxInterstitialAd(getPlacementId(), context);
            interstitial.setListener(relay);
            interstitial.loadAd();
        }
    }

    @Override
    public void preloadAppOpenDefault() {
        if (isAppOpenLoaded()) {
            notifyLoaded();
        } else if (mayLoad()) {
            fullscreenSession = session();
            fullscreenAd = new MaxAppOpenAd(getPlacementId(), context);
            fullscreenAd.setListener(new AdEventRelay(fullscreenSession, 0));
            fullscreenAd.loadAd();
        }
    }

    @Override
    public void loadBanner(int sizeType) {
        if (isBannerLoaded()) {
            notifyLoaded();
        } else if (mayLoad()) {
            AdHolder holder = session();
            adView = new MaxAdView(getPlacementId(), context);
            adView.setListener(new AppLovinAdListener(holder));
            adView.setRevenueListener(new AdEventRelay(holder, 0));
            adView.loadAd();
        }
    }

    @Override
    public boolean isInterstitialLoaded() {
        return interstitial != null && interstitial.isReady() && !isExpired(interstitial);
    }

    @Override
    public boolean isAppOpenLoaded() {
        return fullscreenAd != null && fullscreenAd.isReady() && !isExpired(fullscreenAd);
    }

    @Override
    public boolean isBannerLoaded() {
        return loadedView != null;
    }

    @Override
    public boolean isNativeLoaded() {
        return false;
    }

    @Override
    public boolean showInterstitial(String scene) {
        if (!isInterstitialLoaded()) {
            return false;
        }
        startShow(scene);
        interstitial.showAd(scene);
        return true;
    }

    @Override
    public boolean showAppOpen(ViewGroup parent, String scene) {
        if (!isAppOpenLoaded()) {
            return false;
        }
        startShow(scene);
        fullscreenSession.showScene = scene;
        fullscreenAd.showAd(scene);
        return true;
    }

    /** A show in that scene begins: the reporter hears of it; the listener hears the display. */
    private void startShow(String scene) {
        placement2 = scene;
        onShowStart();
        if (sdk != null) {
            sdk.reportShow(context, getName(), "applovin", getPlacementType());
        }
    }
}
