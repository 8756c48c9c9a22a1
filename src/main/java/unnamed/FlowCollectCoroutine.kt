/*
 * Collects the main view model's action flow through a DispatchingCollector, suspending meanwhile.
 */
package unnamed

private suspend fun collectFlow(viewModel: BottomView) {
    AppContextHolder.getMainViewModel().actionFlow.collect(DispatchingCollector(viewModel, 0))
}
