/*
 * Coroutine body that first offers the notification-retention prompt for the "recommend" case and,
 * if that shows nothing, opens the keep-remind collect dialog.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB
import kotlinx.coroutines.CoroutineScope

class RecommendRemindCheck(val activity: DramaDetailActivityForB) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // showIfNeeded reports through its Boolean whether it handled the prompt. The callback it
        // receives is DramaDetailLambda bound to this activity.
        val handled = NotificationRetention.showIfNeeded(activity, "recommend", DramaDetailLambda(activity, 11))
        // Fall back to the keep-remind dialog when nothing was shown
        if (!handled) {
            activity.showKeepRemindCollectDramaDialog()
        }
    }
}
