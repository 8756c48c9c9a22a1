package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The splash ad's listener in SplashActivity.showAds: when the ad is over the suspended splash
 * goes on. The same continuation may already have been resumed by the splash's own wait, so it is
 * resumed only while still active.
 */
class AdShowCallback(
    kind: Int,
    owner: Any,
    flag: Boolean,
    private val continuation: CancellableContinuation<Any?>
) : SplashAdListener {

    override fun onAdFinished() {
        if (continuation.isActive) continuation.resume(null)
    }
}
