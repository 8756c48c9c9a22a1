package unnamed

/**
 * Runs action at most once per intervalMs: a call within intervalMs of the last run (kept in
 * lastRun) does nothing.
 */
class AutoRefreshTimer(
    private val lastRun: FreeTimeRef,
    private val intervalMs: Long,
    private val action: () -> Any?
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastRun.time < intervalMs) return
        lastRun.time = now
        action()
    }
}
