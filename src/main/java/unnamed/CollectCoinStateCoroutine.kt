package unnamed

/**
 * Suspends while refreshFlow emits, handing each value to CoinStateCollector (DispatchingCollector's
 * code 3: the Home tab moves to its Rank channel).
 */
suspend fun RepeatBlockHolder.collectCoinState(){
    AppContextHolder.getMainViewModel().refreshFlow
        .collect(CoinStateCollector(this, 3))
}
