/*
 * Waits at most 3 seconds for the fragment's awaitResult, giving null on timeout.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

/**
 * 带超时的挂起函数包装
 * @return 返回结果，超时返回null
 */
object TimeoutCoroutine {
    suspend fun fetchWithTimeout(repository: BestTabFragment): Any?  {
        return withTimeoutOrNull(3000L) { // 3秒超时
            repository.awaitResult()
        }
    }
}
