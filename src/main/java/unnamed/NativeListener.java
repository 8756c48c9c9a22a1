package unnamed;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;

/** Hears a Bigo native load and tells its provider's wrapper and reporter how it ended. */
public final class NativeListener implements AdLoadListener<NativeAd> {
    private final BaseAdLoader2 provider;
    public NativeAd ad;

    public NativeListener(BaseAdLoader2 provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded(NativeAd ad) {
        this.ad = ad;
        provider.loadSucceeded(ad);
    }

    @Override
    public void onError(AdError error) {
        provider.loadFailed(error.getCode(), error.getMessage());
    }
}
