package unnamed

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

// One holder shared by several unrelated roles; [kind] tells which role the three value slots play.
/**
 * Kind 1 is one AdMob interstitial load and kind 2 one rewarded load of an AdMobProvider (the
 * provider in tertiary, the SDK's load callback in loadCallback); kind 0 is the process-wide
 * tracker (getInstance) that holds the placement each impression was shown in, for the click
 * report, and whose executor records clicks. Its library kinds (OneSignal influence tracking,
 * Glide transcoders, Moloco logging, device-id providers) stand in ImpressionTrackerLibraryParts.
 */
class ImpressionTracker(@JvmField val kind: Int) {
    @JvmField var loadCallback: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null

    /** impression id -> the placement (scene) its ad was shown in. */
    @JvmField
    val placements = ConcurrentHashMap<String, String>()

    constructor(host: AdMobProvider?, kind: Int) : this(kind) {
        when (kind) {
            2 -> {
                tertiary = host
                secondary = null
                loadCallback = RewardedLoadCallback(this)
            }
            else -> {
                tertiary = host
                secondary = null
                loadCallback = InterstitialLoadCallback(this)
            }
        }
    }

    companion object {
        @JvmField
        var instance: ImpressionTracker? = null

        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        @JvmStatic
        fun getInstance(p0: Context?): ImpressionTracker {
            synchronized(ImpressionTracker::class.java) {
                if (instance == null) {
                    val t = ImpressionTracker(0)
                    t.secondary = null
                    t.loadCallback = p0
                    instance = t
                }
            }
            return instance!!
        }
    }
}
