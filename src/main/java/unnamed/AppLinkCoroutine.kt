package unnamed

import android.content.Intent
import com.zenvovia.happy.look.ui.activity.SplashActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A link delivered to the open splash (onNewIntent): handled at once, moving on to the page it names. */
class AppLinkCoroutine(
    private val activity: SplashActivity,
    private val intent: Intent,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.handleDeepLink(intent, true)
    }
}
