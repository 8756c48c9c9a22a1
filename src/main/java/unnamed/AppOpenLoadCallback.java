/*
 * Handles an AdMob app-open load for the owner's provider. A loaded ad is stored on the provider
 * and given a full-screen callback before the provider is notified. A failure goes to
 * AdMobProvider.loadFailed.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Keeps a loaded app-open ad on its provider, with the callback that hears it closed. */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    private final AppOpenCallback owner;

    public AppOpenLoadCallback(AppOpenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        AdMobProvider provider = owner.provider;
        provider.appOpenAd = ad;
        ad.setFullScreenContentCallback(new FullScreenCallback(owner, 1));
        BaseAdLoader2.onAdReady(ad);
        provider.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdMobProvider.loadFailed(owner.provider, error);
    }
}
