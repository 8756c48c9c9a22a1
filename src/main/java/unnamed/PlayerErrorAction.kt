package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Run on the main thread after a play error: while fewer than playRetryCount tries failed, the
 * same item is prepared again from where it stopped.
 */
class PlayerErrorAction(private val player: DetailMedia3Player) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val exo = player.exoPlayer ?: return
        if (player.mTryErrorCount < player.playRetryCount) {
            player.mTryErrorCount++
            exo.prepare()
        }
    }
}
