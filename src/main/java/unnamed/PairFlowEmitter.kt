package unnamed

suspend fun emitPairFirst(pair: Pair<*, *>) {
    val appState = AppContextHolder.getMainViewModel()
    // Only first is emitted; the pair's second value is ignored.
    appState.refreshFlow.emit(pair.first!!)
}
