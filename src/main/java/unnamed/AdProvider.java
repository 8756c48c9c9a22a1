/*
 * Declares what an ad provider for one placement offers: initialize, load or preload each format,
 * check whether an ad is ready, show it, name itself and report revenue.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdProvider {
    boolean isRewardedLoaded();
    void loadNative(AdLoadListener2 listener);
    /**
     * AdMobProvider's version starts the SDK preloader when bufferSize is above zero and loads a
     * single ad otherwise.
     */
    void preloadInterstitial(int bufferSize);
    void initialize(Context context, AdPlacement c);
    void preloadInterstitialDefault();
    boolean isNativeLoaded();
    void loadBanner(int sizeType);
    String getName();
    boolean isAppOpenLoaded();
    boolean isBannerLoaded();
    void preloadRewarded(int bufferSize);
    boolean showInterstitial(String placement);
    void preloadAppOpenDefault();
    String getProviderName();
    void preloadRewardedDefault();
    boolean isInterstitialLoaded();
    boolean showRewarded(String placement);
    void preloadAppOpen(int bufferSize);
    boolean showAppOpen(ViewGroup parent, String placement);

    /** The placement this provider serves, and its format type. */
    AdPlacement getPlacement();
    String getPlacementType();

    void reportRevenue(String adType, String placement, String adPlatformName, double adRevenue, String code, double adPrice) ;
}
