package unnamed;

/**
 * One single interstitial (kind 1) or rewarded (kind 2) load of an AdMobProvider: the load callback
 * handed to the SDK, which keeps the loaded ad on the provider.
 */
public final class AdMobLoadTracker {
    public final AdMobProvider provider;
    public final int kind;
    public final Object loadCallback;

    public AdMobLoadTracker(AdMobProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
        this.loadCallback = kind == 1 ? new InterstitialLoadCallback(this) : new RewardedLoadCallback(this);
    }

    /** A failed load: the provider is idle again and its listener hears the mapped code. */
    static void loadFailed(AdMobProvider provider, com.google.android.gms.ads.LoadAdError error) {
        provider.setState(3, false);
        Logger2.logInfo("simple", provider.buildLogTag("load failed : " + AdMobProvider.describeError(provider, error)));
        if (provider.getWrapper() != null) {
            provider.getWrapper().onLoadFailed(AdMobProvider.mapLoadErrorCode(error));
        }
    }
}
