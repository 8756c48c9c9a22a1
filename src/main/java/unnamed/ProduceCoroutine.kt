/*
 * Runs block with a ChannelCoroutineScope that wraps src and the calling scope, and can first
 * attach the caller's Job to src. Whether a failure closes src or propagates depends on
 * dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

internal suspend fun CoroutineScope.produceCoroutine(
    bindJob: Boolean,
    src: ChapterRepository,
    block: suspend ChannelCoroutineScope.() -> Unit,
    dispatcher: CoroutineDispatcher?
) {
    if (bindJob) {
        // Throws if the calling context has no Job.
        val element = coroutineContext[Job]!!
        src.attachJob(element)
    }
    val producer =
        ChannelCoroutineScope(channel = src, delegate = this)
    try {
        block(producer)
    } catch (e: Throwable) {
        // 仅在 Unconfined 或未指定调度器时关闭通道，否则继续抛出
        if (dispatcher != Dispatchers.Unconfined && dispatcher != null)
            throw e
        src.close(e)
    }
}
