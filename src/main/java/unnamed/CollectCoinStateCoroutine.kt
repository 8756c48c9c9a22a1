package unnamed

/**
 * Suspends while refreshFlow emits; each value moves the Home tab to its Rank channel.
 */
suspend fun RepeatBlockHolder.collectCoinState(){
    AppContextHolder.getMainViewModel().refreshFlow
        .collect {
            // Any value moves the pager to the Rank channel, one further on while Dubbed is shown.
            viewPager.currentItem = if (AppContextHolder.appSettings.showDubbed) 3 else 2
        }
}
