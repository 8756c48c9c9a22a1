package unnamed;

/** What a provider reports about its placement's ad: loaded or not, shown or not, closed. */
public interface AdLoadListener2 {
    void onLoaded();
    void onLoadFailed(int code);
    void onShown();
    void onShowFailed();
    void onClosed();
    void onRewarded(RewardInfo reward);

    /** The shown ad, of that id, was clicked. */
    default void onClicked(String adId) {
    }

    /** The shown ad, of that id, made an impression. */
    default void onImpressed(String adId) {
    }

    /** A full-screen video failed while it played: a failed show. */
    default void onVideoError() {
        onShowFailed();
    }
}
