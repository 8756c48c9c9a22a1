package unnamed

class ShelfFlowCollector(private val fragment: RankFragment) {
    /**
     * Suspends until refreshFlow completes or the coroutine is cancelled.
     */
    suspend fun collectRefresh() {
        val viewModel = AppContextHolder.getMainViewModel()
        viewModel.refreshFlow.collect { fragment.selectTab((it as Number).toInt()) }
    }
}
