package unnamed;

/** Keeps a provider's interstitial load listener (target) reachable while its load runs (BigoAdProvider). */
public final class EventDelegate {
    public final int kind;
    public Object target;

    public EventDelegate(int kind, boolean lock) {
        this.kind = kind;
    }
}
