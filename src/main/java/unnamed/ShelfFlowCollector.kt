/*
 * Collects the main view model's refreshFlow, handing each value to a DispatchingCollector bound
 * to the fragment with mode 4.
 */
package unnamed

class ShelfFlowCollector(private val fragment: RankFragment) {
    suspend fun collectRefresh() {
        val viewModel = AppContextHolder.getMainViewModel()
        val dispatchingCollector = DispatchingCollector(fragment, 4)
        viewModel.refreshFlow.collect(dispatchingCollector)
    }
}
