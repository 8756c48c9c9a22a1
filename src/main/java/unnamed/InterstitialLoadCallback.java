/*
 * Stores a loaded interstitial on the AdMobProvider held in the tracker's tertiary field and gives
 * the ad an InterstitialCallback built on the same tracker, so the dismiss path finds that same
 * provider. A failed load goes to AdMobProvider.loadFailed with the provider and the error.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps a loaded interstitial on its provider, with the callback that hears it shown and closed. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final ImpressionTracker tracker;

    public InterstitialLoadCallback(ImpressionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdMobProvider provider = (AdMobProvider) tracker.tertiary;
        provider.interstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialCallback(tracker, ad));
        BaseAdLoader2.onAdReady(ad);
        provider.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdMobProvider.loadFailed((AdMobProvider) tracker.tertiary, error);
    }
}
