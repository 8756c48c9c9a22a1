/*
 * Acts as a suspend function that, when run, reads three shared refs, casts their values, and
 * forwards them with its fixed transform, argument and context to owner.execute. The coroutine
 * scope is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendTaskRunner(
    private val owner: SuspendTaskRunnerBase,
    private val firstRef: RecommendRef,
    private val secondRef: RecommendRef,
    private val transform: ImageRequest2,
    private val argument: Any?,
    private val thirdRef: RecommendRef,
    private val context: CacheKeyOptions
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The refs are read at call time, so later changes to them are seen; a value of the wrong
        // type throws ClassCastException.
        val source = firstRef.value as ImageSource
        val response = secondRef.value as ResponseData
        val options = thirdRef.value as ImageRequestOptions
        return owner.execute(source, response, transform, argument, options, context)
    }
}
