package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** What the feed player reports as it plays: PlayingStateEvent, PlaybackStateEvent, PlayerErrorEvent. */
object PlayEvents {
    val flow = MutableSharedFlow<Any>()

    suspend fun emitEvent(event: Any) = flow.emit(event)
}

data class PlayingStateEvent(val isPlaying: Boolean)

data class PlaybackStateEvent(val playbackState: Int)

data class PlayerErrorEvent(val errorCode: Int)
