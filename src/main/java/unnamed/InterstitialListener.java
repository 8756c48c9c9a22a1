package unnamed;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

/** Hears a Bigo interstitial load and tells its provider's wrapper and reporter how it ended. */
public final class InterstitialListener implements AdLoadListener<InterstitialAd> {
    private final BaseAdLoader2 provider;
    public InterstitialAd ad;

    public InterstitialListener(BaseAdLoader2 provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        this.ad = ad;
        provider.loadSucceeded(ad);
    }

    @Override
    public void onError(AdError error) {
        provider.loadFailed(error.getCode(), error.getMessage());
    }
}
