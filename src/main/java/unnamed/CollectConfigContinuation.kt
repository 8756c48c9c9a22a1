/*
 * Collects every update from the config store through a ConfigCollector bound to the given
 * BestTabFragment.
 */
package unnamed

suspend fun collectConfig(bestTabFragment: BestTabFragment) {
    AppContextHolder.configStore().updates.collect(ConfigCollector(bestTabFragment, 1))
}
