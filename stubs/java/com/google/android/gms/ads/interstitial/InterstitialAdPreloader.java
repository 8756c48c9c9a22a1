// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads-api, not served): only the members the app calls.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.google.android.gms.ads.preload.Preloader;

/**
 * Delegates to a Preloader that buffers interstitials at once; the real SDK loads them over the
 * network.
 */
public final class InterstitialAdPreloader {
    private static final Preloader<InterstitialAd> PRELOADER = new Preloader<>(InterstitialAd::new);

    private InterstitialAdPreloader() {}

    public static boolean start(String preloadId, PreloadConfiguration configuration, PreloadCallbackV2 callback) {
        return PRELOADER.start(preloadId, configuration, callback);
    }

    public static boolean isAdAvailable(String preloadId) { return PRELOADER.isAdAvailable(preloadId); }

    public static int getNumAdsAvailable(String preloadId) { return PRELOADER.getNumAdsAvailable(preloadId); }

    public static InterstitialAd pollAd(String preloadId) { return PRELOADER.pollAd(preloadId); }
}
