package unnamed

/** Hears one AppRegistry.load: when it ends, loaded or not, no pid is being loaded any more. */
class AdLoadListener : AdLoadListener2 {
    override fun onLoaded() {
        AdManager.currentPid = null
    }

    override fun onLoadFailed(code: Int) {
        AdManager.currentPid = null
    }

    override fun onShown() {}

    override fun onShowFailed() {}

    override fun onClosed() {}

    override fun onRewarded(reward: RewardInfo) {}
}
