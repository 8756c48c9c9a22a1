package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * With a provider: the preload callback of its SDK preloader buffer, reading the provider off a
 * PolymorphicHolder of kind 5 (the provider in secondary). With a kind, an owner and an
 * ad: shows that ad when run (2 interstitial, 3 rewarded with the reward going to the provider, 4
 * app open); the owner is the provider, its ImpressionTracker or its AppOpenCallback.
 */
public final class AdLoadCallbackHolder implements Runnable {
    public final Object callback;
    private final int kind;
    private final Object owner;
    private final FullScreenAd ad;

    public AdLoadCallbackHolder(AdMobProvider provider) {
        this.callback = new AdPreloadCallback(new PolymorphicHolder(5, provider, null));
        this.kind = 0;
        this.owner = provider;
        this.ad = null;
    }

    public AdLoadCallbackHolder(int kind, Object owner, FullScreenAd ad) {
        this.callback = null;
        this.kind = kind;
        this.owner = owner;
        this.ad = ad;
    }

    private AdMobProvider provider() {
        if (owner instanceof ImpressionTracker) {
            return (AdMobProvider) ((ImpressionTracker) owner).tertiary;
        }
        if (owner instanceof AppOpenCallback) {
            return ((AppOpenCallback) owner).provider;
        }
        return (AdMobProvider) owner;
    }

    @Override
    public void run() {
        AdMobProvider provider = provider();
        Activity activity = provider.context instanceof Activity ? (Activity) provider.context : null;
        if (kind == 2) {
            ((InterstitialAd) ad).show(activity);
        } else if (kind == 3) {
            ((RewardedAd) ad).show(activity, new RewardCallback(provider, 3));
        } else if (kind == 4) {
            ((AppOpenAd) ad).show(activity);
        }
    }
}
