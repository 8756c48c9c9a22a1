package unnamed

/**
 * The watched table's counts: episodes watched for at least the effective viewing time (total) and
 * episodes unlocked (unlocked).
 */
class WatchStats(val total: Int, val unlocked: Int) {
    /** Both counts together: what the play milestones compare with their "episodes". */
    val watchedAndUnlockCounts: Int get() = total + unlocked
}
