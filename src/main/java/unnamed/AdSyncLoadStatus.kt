package unnamed

import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun syncLoadStatus() {
    Logger.log("AdHelper", "start syncLoadStatus...")
    val start = System.currentTimeMillis()
    // Suspends until AdLoadWaiter resumes. The result, which may be null, is stored in
    // AppFlags.adLoaded.
    suspendCoroutine<Boolean?> {
        CoroutineScope(Dispatchers.Default).launch {
            AdLoadWaiter(start, it).run()
        }
    }.apply { AppFlags.adLoaded = this }
}
