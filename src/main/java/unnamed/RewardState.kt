package unnamed

/** The reward figures the screens share: the coins won today (RewardActivityManager.refreshTodayCoin sets it). */
object RewardState {
    var coinCount = 0
}
