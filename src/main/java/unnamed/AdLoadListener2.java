package unnamed;

/** What a provider reports about its placement's ad: loaded or not, shown or not, closed. */
public interface AdLoadListener2 {
    void onLoaded();
    void onLoadFailed(int code);
    void onShown();
    void onShowFailed();
    void onClosed();
    void onRewarded(RewardInfo reward);

    /** A full-screen video failed while it played: a failed show. */
    default void onVideoError() {
        onShowFailed();
    }
}
