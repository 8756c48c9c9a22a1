package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/** Keeps a loaded interstitial on its provider, with the callback that hears it shown and closed. */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    private final AdMobLoadTracker tracker;

    public InterstitialLoadCallback(AdMobLoadTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        AdMobProvider provider = tracker.provider;
        provider.interstitialAd = ad;
        ad.setFullScreenContentCallback(new InterstitialCallback(tracker, ad));
        BaseAdLoader2.onAdReady(ad);
        provider.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdMobLoadTracker.loadFailed(tracker.provider, error);
    }
}
