package unnamed;

/** Holds the listener an ad's events are relayed to (AdManager.showSplashAd wraps the splash's). */
public final class AdLoadListenerWrapper {
    public final Object listener;
    public final int kind;

    public AdLoadListenerWrapper(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
