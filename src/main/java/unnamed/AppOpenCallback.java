package unnamed;

/** One app-open load of an AdMobProvider: its load callback and the scene it is shown in. */
public final class AppOpenCallback {
    public final AdMobProvider provider;
    public final AppOpenLoadCallback loadCallback;
    public String placement;

    public AppOpenCallback(AdMobProvider provider) {
        this.provider = provider;
        this.loadCallback = new AppOpenLoadCallback(this);
    }
}
