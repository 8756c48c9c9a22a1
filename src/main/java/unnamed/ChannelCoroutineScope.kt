package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A [CoroutineScope] that runs in the context of [delegate] and carries [channel].
 */
class ChannelCoroutineScope<E>(
    val delegate: CoroutineScope,
    val channel: rk<E>
) : CoroutineScope by delegate
