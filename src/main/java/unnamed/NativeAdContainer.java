package unnamed;

/** Where an AdMobProvider keeps the view of the native ad it shows. */
public final class NativeAdContainer {
}
