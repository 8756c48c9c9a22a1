package unnamed

/**
 * kind 0 closes the host activity. Any other value shows an ad, passing a TaskThunk hook as the
 * follow-up.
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
                    // If none is ready, showAd is called without an id. Both paths get the same
                    // hook.
                    val backScenePids = RemoteConfigManager2.getBackScenePids() as Iterable<*>
                    val readyPid = backScenePids.firstOrNull { pid ->
                        AdManager.isAdReady(currentActivity, pid as String)
                    } as String?
                    if (readyPid != null) {
                        AdManager.showAdWithCallback(
                            currentActivity,
                            readyPid,
                            "language_select",
                            AdEventRelay(hook, 16)
                        )
                    } else {
                        AdManager.showAd(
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
