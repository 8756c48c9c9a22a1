/*
 * Emits a PlayProgress of three zeros to PlayerController's progress state.
 */
package unnamed

suspend fun emitEmptyProgress() {
    PlayerController.progressState.emit(PlayProgress(0, 0, 0))
}
