/*
 * Collects the main view model's action flow and never returns normally.
 */
package unnamed

suspend fun RecommendFragment.observeActions(): Nothing {
    AppContextHolder.getMainViewModel().actionFlow.collect(ActionCollector(this, 5))
}
