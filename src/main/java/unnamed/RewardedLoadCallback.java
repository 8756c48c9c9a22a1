/*
 * Handles AdMob's load result for the provider held in the tracker's tertiary field. On success it
 * stores the ad, attaches a FullScreenCallback and notifies the provider. On failure it hands the
 * error to AdMobProvider.loadFailed.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Keeps a loaded rewarded ad on its provider, with the callback that hears it shown and closed. */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    private final ImpressionTracker tracker;

    public RewardedLoadCallback(ImpressionTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        // tertiary must hold an AdMobProvider, or this cast throws ClassCastException.
        AdMobProvider provider = (AdMobProvider) tracker.tertiary;
        provider.rewardedAd = ad;
        // This is set before the provider is notified, so the ad already carries its callback when
        // anything told of the load shows it.
        ad.setFullScreenContentCallback(new FullScreenCallback(tracker, 0));
        BaseAdLoader2.onAdReady(ad);
        provider.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdMobProvider.loadFailed((AdMobProvider) tracker.tertiary, error);
    }
}
