package unnamed

/**
 * Suspends while refreshFlow emits, handing each value to CoinStateCollector.
 */
suspend fun RepeatBlockHolder.collectCoinState(){
    AppContextHolder.getMainViewModel().refreshFlow
        .collect(DispatchingCollector(this, 3))
}
