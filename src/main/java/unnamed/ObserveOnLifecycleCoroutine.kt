/*
 * Subscribes to CollectState for the fragment's view lifecycle. Any Exception thrown while
 * subscribing is swallowed.
 */
package unnamed

class ObserveOnLifecycleCoroutine(
    private val fragment: DubbedTabFragment,
    private val mBinding: DubbedTabBinding
) {
    suspend fun run() {
        try {
            CollectState.observe(fragment.viewLifecycleOwner) {
            }
        } catch (ignored: Exception) {
        }
    }
}
