package unnamed

/**
 * kind 0 closes the host activity. Any other value shows an interstitial, passing the language's
 * TaskThunk (kind 5, apply the language) as the follow-up.
 */
class ClickActionListener(
    val owner: ContentFragment,
    val kind: Int,
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                owner.activity?.finish()
            }
            else -> {
                val fragment = owner
                val currentActivity = fragment.activity
                // Does nothing if the fragment has no activity.
                if (currentActivity != null) {
                    val hook = TaskThunk(5, fragment, currentActivity)
                    // Takes the first back-scene id, in config order, whose ad is already ready.
                    // If none is ready, the interstitial is shown without an id. Both paths get
                    // the same hook.
                    val readyPid = RemoteConfigManager2.getBackScenePids().firstOrNull { pid ->
                        AdManager.isAdReady(currentActivity, pid)
                    }
                    if (readyPid != null) {
                        AdManager.showInterstitialAd(
                            currentActivity,
                            readyPid,
                            "language_select",
                            AdEventRelay(hook, 16)
                        )
                    } else {
                        AdManager.showInterstitialAd(
                            currentActivity,
                            "language_select",
                            MultiTypeHolder(hook, 16)
                        )
                    }
                }
            }
        }
    }
}
