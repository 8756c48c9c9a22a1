/*
 * Collects each PlayEvents item through a PlayEventCollector bound to the fragment and its page
 * binding.
 */
package unnamed

suspend fun collectPlayEvents(shortVideoFragment: ShortVideoFragment, pageBinding: PageBinding) {
    PlayEvents.flow.collect(PlayEventCollector(shortVideoFragment, pageBinding, 0))
}
