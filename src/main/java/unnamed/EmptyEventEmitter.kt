package unnamed

suspend fun emitEmptyProgress() {
    // Emits a PlayProgress with all three fields zero.
    progressState.emit(PlayProgress(0, 0, 0))
}
