package unnamed

/**
 * Emits a PlayProgress with all three values 0 on the shared progress flow.
 */
suspend fun emitInitialPlayEvent() {
    DetailMedia3Player.progressFlow.emit(PlayProgress(0L, 0L, 0L))
}
