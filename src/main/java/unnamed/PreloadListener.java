package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.preload.PreloadCallbackV2;

/** Hears a provider's SDK preloader buffer: a buffered ad counts as loaded. */
public final class PreloadListener extends PreloadCallbackV2 {
    private final AdMobProvider provider;

    public PreloadListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdPreloaded(String preloadId, ResponseInfo responseInfo) {
        provider.notifyLoaded();
    }

    @Override
    public void onAdFailedToPreload(String preloadId, AdError adError) {
        provider.setState(3, false);
        if (provider.getWrapper() != null) {
            provider.getWrapper().onLoadFailed(12);
        }
    }
}
