package unnamed

/**
 * Emits a PlayEvent with all three values 0 on the shared progress flow.
 */
suspend fun emitInitialPlayEvent() {
    DetailMedia3Player.progressFlow.emit(PlayEvent(0L, 0L, 0L))
}
