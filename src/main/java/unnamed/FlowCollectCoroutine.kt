package unnamed

private suspend fun collectFlow(viewModel: BottomView) {
    // Suspends while actionFlow keeps emitting, passing each value to ActionCollector for this
    // viewModel.
    AppContextHolder.appState().actionFlow.collect(ActionCollector(viewModel, 0))
}
