package unnamed

/**
 * Suspends until PlayerController's progress flow takes a zeroed PlayProgress.
 */
suspend fun resetProgress() {
    PlayerController.progressState.emit(
        PlayProgress(
            0,
            0,
            0
        )
    )
}
