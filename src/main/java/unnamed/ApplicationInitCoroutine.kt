/*
 * Forwards the given application and coroutine scope to StayNotifyManager.checkAndNotify.
 */
package unnamed

import com.zenvovia.happy.look.DramaApplication

import kotlinx.coroutines.CoroutineScope

suspend fun runApplicationInit(context: DramaApplication, scope: CoroutineScope) {
    StayNotifyManager.checkAndNotify(context, scope)
}
