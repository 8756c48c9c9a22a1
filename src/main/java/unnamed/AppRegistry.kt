package unnamed

import android.content.Context

/** The name AdReporter, AdReporter2 and AdConfig2 reach the registry by. */
typealias AdListenerRegistry = AppRegistry

/**
 * The app's one ad loader: it keeps an AdWrapper (the provider that loaded an ad and the listener
 * its show events go to) per placement id. AdManager asks it for a placement's wrapper, and for
 * the placement id of a format.
 */
class AppRegistry private constructor(val context: Context) {

    private val wrappers = HashMap<String, AdWrapper>()

    /** Who hears AdReporter's ad events: the reload after a close (kind 0) and AdReporter2's reports. */
    val listeners = arrayListOf(IBaseAdListener(0), IBaseAdListener(1))

    companion object {
        @Volatile
        private var instance: AppRegistry? = null

        @JvmStatic
        fun getInstance(context: Context?): AppRegistry = instance ?: synchronized(this) {
            instance ?: AppRegistry(context?.applicationContext ?: AppContextHolder.getContext()).also { instance = it }
        }
    }

    /** The wrapper of that placement; with create, a new empty one when there is none yet. */
    @Synchronized
    fun getAdWrapper(placementId: String?, create: Boolean): AdWrapper? {
        if (placementId.isNullOrEmpty()) return null
        return wrappers[placementId] ?: if (create) AdWrapper().also { wrappers[placementId] = it } else null
    }

    /**
     * The placement id of a held ad of that type ("interstitial", "reward", "splash"...) that is
     * loaded (AdManager.isAdReady, what the callers check before they show it), else the first of
     * that type (the one they load); throws when there is none of that type.
     */
    @Synchronized
    fun getPlacementId(type: String): String {
        val ofType = wrappers.entries.filter { it.value.ad?.placement?.type == type }
        return (ofType.firstOrNull { AdManager.isAdReady(context, it.key) } ?: ofType.first()).key
    }

    /**
     * Asks the provider that placement's wrapper holds (preload builds it) for a new ad of its
     * format; the listener hears how the load ends. AdManager.currentPid names the pid meanwhile.
     */
    fun load(placementId: String?, listener: AdLoadListener2) {
        val wrapper = getAdWrapper(placementId, false) ?: return
        val ad = wrapper.ad ?: return
        AdManager.currentPid = placementId
        wrapper.loadListener = listener
        when (ad.placementType) {
            "interstitial" -> ad.preloadInterstitialDefault()
            "reward" -> ad.preloadRewardedDefault()
            "splash" -> ad.preloadAppOpenDefault()
            "native" -> ad.loadNative(wrapper)
        }
    }
}
