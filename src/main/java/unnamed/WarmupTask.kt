/*
 * Calls PlayerRepository.warmUp and suspends until it returns.
 */
package unnamed

class WarmupTask {
    suspend fun invokeSuspend() {
        PlayerRepository.warmUp()
    }
}
