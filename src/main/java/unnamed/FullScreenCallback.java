package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Hears a rewarded ad (kind 0, owner an ImpressionTracker) or an app-open ad (kind 1, owner an
 * AppOpenCallback) on screen: once closed (or failed to show) the provider lets it go. A close is
 * reported as the interstitial's is (AdCallback), so the placement loads again.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    private final Object owner;
    private final int kind;

    public FullScreenCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private AdMobProvider release() {
        AdMobProvider provider;
        if (kind == 0) {
            provider = (AdMobProvider) ((ImpressionTracker) owner).tertiary;
            provider.rewardedAd = null;
        } else {
            provider = ((AppOpenCallback) owner).provider;
            provider.appOpenAd = null;
        }
        return provider;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdMobProvider provider = release();
        if (provider.getWrapper() != null) {
            provider.getWrapper().onClosed();
        }
        if (provider.sdk != null) {
            AdReporter.dispatchAdDismiss(provider.context, provider.getName(), "admob", provider.getPlacementType(), provider.getPlacementId());
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdMobProvider provider = release();
        if (provider.getWrapper() != null) {
            provider.getWrapper().onShowFailed();
        }
    }
}
