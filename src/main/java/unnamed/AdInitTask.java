package unnamed;

import com.google.android.gms.ads.MobileAds;

/** Starts the Google Mobile Ads SDK for a provider (run once on its own thread). */
public final class AdInitTask implements Runnable {
    private final BaseAdLoader2 provider;

    public AdInitTask(BaseAdLoader2 provider, int kind) {
        this.provider = provider;
    }

    @Override
    public void run() {
        MobileAds.initialize(provider.context);
        Logger2.logInfo("simple", "admob initialized");
    }
}
