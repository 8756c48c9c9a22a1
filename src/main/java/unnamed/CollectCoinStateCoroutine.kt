package unnamed

/**
 * Suspends while refreshFlow emits, handing each value to CoinStateCollector.
 */
suspend fun RepeatBlockHolder.collectCoinState(){
    AppContextHolder.coinState().refreshFlow
        .collect(CoinStateCollector(this, 3))
}
