/*
 * Holds the arguments for one RateUsCheckCoroutine and runs it on the IO dispatcher when
 * invokeSuspend is called.
 */
package unnamed

import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayPrefetchTask(
    private val play: DetailItemForPlay,
    private val rateSource: RateSource,
    private val params: HashMap<Int, Int>,
    private val keepExisting: Boolean,
    private val forceRefresh: Boolean,
    private val notifyOnly: Boolean,
    private val skipCache: Boolean,
    private val mirror: Boolean
) {
    /**
     * Suspends the caller until run returns; each call builds a new RateUsCheckCoroutine from the
     * fields in constructor order.
     */
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            RateUsCheckCoroutine(
                play,
                rateSource,
                params,
                keepExisting,
                forceRefresh,
                notifyOnly,
                skipCache,
                mirror
            ).run()
        }
    }
}
