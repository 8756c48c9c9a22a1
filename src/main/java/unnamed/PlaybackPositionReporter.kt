/*
 * Every 500 ms while the scope is active, emits the player's current position, buffered position
 * and duration to the shared position flow.
 */
package unnamed

import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PlaybackPositionReporter(private val player: ExoPlayer) {

    suspend fun reportPositions(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(500L)
            PlaybackFlows.positionFlow.emit(PlayProgress(player.currentPosition, player.bufferedPosition, player.duration))
        }
    }

}
