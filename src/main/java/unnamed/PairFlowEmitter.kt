package unnamed

suspend fun emitPairFirst(pair: Pair<*, *>) {
    val appState = AppContextHolder.appState()
    // Only first is emitted; the pair's second value is ignored.
    appState.refreshFlow.emit(pair.first)
}
