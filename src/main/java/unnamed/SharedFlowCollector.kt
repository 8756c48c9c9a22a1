package unnamed

class SharedFlowCollector(private val source: ShortVideoFragment, private val collector: PageBinding) {
    /**
     * Suspends while collecting; every progress value reaches FlowCollectorImpl in mode 1.
     */
    suspend fun collectProgress() { PlayerController.progressState.collect(FlowCollectorImpl(source, collector, 1)) }
}
