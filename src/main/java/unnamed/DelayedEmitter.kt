/*
 * Emits config.time plus delayMinutes in milliseconds to coinState; 5 minutes adds 300000.
 */
package unnamed

class DelayedEmitter(
    private val config: FreeTimeRef,
    private val delayMinutes: Int
) {

    suspend operator fun invoke() {
        val baseTime = config.time
        val adjustedTime = baseTime + delayMinutes * 60 * 1000L
        RewardActivityManager.coinState.emit(adjustedTime)
    }
}
