package unnamed

/** A StarMobi task's progress after a refresh: tasks completed out of total. */
data class RewardProgress(val success: Boolean, val completed: Int, val total: Int)
