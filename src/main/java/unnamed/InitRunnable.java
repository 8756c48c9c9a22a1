package unnamed;

/** BigoAdProvider's load that waits for the SDK's init: the native load when a listener is given, else the interstitial. */
public final class InitRunnable implements Runnable {
    private final BigoAdProvider provider;
    private final AdLoadListener2 listener;
    private final boolean nativeAd;

    public InitRunnable(BigoAdProvider provider, AdLoadListener2 listener) {
        this.provider = provider;
        this.listener = listener;
        this.nativeAd = true;
    }

    public InitRunnable(BigoAdProvider provider) {
        this.provider = provider;
        this.listener = null;
        this.nativeAd = false;
    }

    @Override
    public void run() {
        if (nativeAd) {
            provider.loadNative();
        } else {
            provider.loadInterstitial();
        }
    }
}
