/*
 * Suspends while feeding the AppContext flow into an EventCollector for this fragment.
 */
package unnamed

    internal suspend fun ShortVideoFragment.collectAppStart() {
        AppContext.flowHolder().flow.collect(EventCollector(this, 6))
    }
