package unnamed;

import sg.bigo.ads.BigoAdSdk;

/** Runs the waiting load once the Bigo SDK is initialised (BigoAdProvider.initSdk). */
public final class InitCallback implements BigoAdSdk.InitListener {
    private final Runnable onSuccess;

    public InitCallback(Runnable onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void onInitialized() {
        Logger2.log("simple", "bigo initialized");
        onSuccess.run();
    }
}
