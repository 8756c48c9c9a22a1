package unnamed

import com.zenvovia.happy.look.ui.activity.SplashActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The splash's own wait beside the splash ad (SplashActivity.showAds): when the ad has not
 * finished within the splash's waiting time, the splash goes on without it. Whichever comes first
 * resumes the continuation; the other finds it no longer active (AdShowCallback).
 */
class ShowAdsCoroutine(
    private val activity: SplashActivity,
    private val continuation: CancellableContinuation<Any?>,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(activity.waitingTime.toLong())
        if (continuation.isActive) continuation.resume(null)
    }
}
