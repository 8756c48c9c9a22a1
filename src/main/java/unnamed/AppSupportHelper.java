package unnamed;

/**
 * What an AdMob interstitial's callback (AdCallback) works with: the provider that shows it
 * (tertiary) and the scene it shows in (secondary).
 */
public final class AppSupportHelper {
    public final Object secondary;
    public final Object tertiary;

    public AppSupportHelper(AdMobProvider provider, String scene) {
        this.tertiary = provider;
        this.secondary = scene;
    }
}
