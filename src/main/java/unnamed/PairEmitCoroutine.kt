package unnamed

/**
 * Only the string is emitted; the Int is dropped.
 */
suspend fun emitPairToRefresh2(bean: Pair<String, Int>) {
    AppContextHolder.getMainViewModel().refreshFlow.emit(bean.first)
}
