package unnamed;

/**
 * Holds the listener an ad's events are relayed to (AdManager.showSplashAd wraps the splash's,
 * kind 2, and hands it to AdEventRelay's kind 2, which tells it once the ad has closed or could
 * not show).
 */
public final class AdLoadListenerWrapper {
    public final Object listener;
    public final int kind;

    public AdLoadListenerWrapper(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
