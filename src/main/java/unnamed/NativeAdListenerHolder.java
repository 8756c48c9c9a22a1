package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/** The two listeners of a provider's native load: the ad itself, and the load failing. */
public final class NativeAdListenerHolder {
    public final NativeAd.OnNativeAdLoadedListener callback;
    public final AdListener listener;

    public NativeAdListenerHolder(AdMobProvider provider) {
        callback = ad -> {
            provider.nativeAd = ad;
            BaseAdLoader2.onAdReady(ad);
            provider.notifyLoaded();
        };
        listener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdMobProvider.loadFailed(provider, error);
            }
        };
    }
}
