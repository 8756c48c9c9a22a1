/*
 * Builds a new object from the owner fragment's activity on each invoke: kind 0 picks
 * ActivityBridgeOne, anything else RankContentAdapter.
 */
package unnamed

class ActivityProvider(val owner: RankFragment, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                ActivityBridgeOne(owner._activity)
            }

            else -> {
                RankContentAdapter(owner._activity)
            }
        }
    }
}
