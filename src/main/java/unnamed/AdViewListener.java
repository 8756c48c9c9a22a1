/*
 * Relays one AdMobProvider's banner events back to it; either constructor only takes the provider,
 * from an AdViewHolder or a SessionHolder's host, and ignores kind.
 */
package unnamed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** Hears a provider's banner load: the loaded view becomes the provider's banner. */
public final class AdViewListener extends AdListener {
    private final AdMobProvider provider;

    public AdViewListener(AdViewHolder holder, int kind) {
        this.provider = holder.provider;
    }

    public AdViewListener(SessionHolder holder, int kind) {
        this.provider = holder.host;
    }

    @Override
    public void onAdLoaded() {
        // The loading view becomes the banner before onAdReady and notifyLoaded, so both see the
        // new view.
        provider.bannerView = provider.loadingBannerView;
        BaseAdLoader2.onAdReady(provider.bannerView);
        provider.notifyLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        AdMobProvider.loadFailed(provider, error);
    }

    @Override
    public void onAdClosed() {
        // Without a wrapper, the close is dropped.
        if (provider.getWrapper() != null) {
            provider.getWrapper().onClosed();
        }
    }
}
