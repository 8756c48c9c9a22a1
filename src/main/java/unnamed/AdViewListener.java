package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Hears a provider's banner load: the loaded view becomes the provider's banner. */
public final class AdViewListener extends AdListener {
    private final AdViewHolder holder;

    public AdViewListener(AdViewHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public void onAdLoaded() {
        AdMobProvider provider = holder.provider;
        provider.bannerView = provider.loadingBannerView;
        BaseAdLoader2.onAdReady(provider.bannerView);
        provider.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdMobLoadTracker.loadFailed(holder.provider, error);
    }

    @Override
    public void onAdClosed() {
        if (holder.provider.getWrapper() != null) {
            holder.provider.getWrapper().onClosed();
        }
    }
}
