package unnamed

/**
 * Emit may suspend, so this must run in a coroutine.
 */
suspend fun emitPlayEvent(mediaItemIndex: Long, duration: Long, currentPosition: Long){
    progressFlow.emit(PlayEvent(mediaItemIndex,duration,currentPosition))
}
