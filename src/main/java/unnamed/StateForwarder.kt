package unnamed

/**
 * Emits a RefreshEvent carrying the current UI tag, suspending until accepted.
 */
suspend fun forwardState(viewModel: DramaViewModel) {
    viewModel.events.emit(
        RefreshEvent(viewModel.uiState.value.curTag)
    )
}
