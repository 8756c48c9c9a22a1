package unnamed

import com.zenvovia.happy.look.reward.activity.RewardActivity

private suspend fun RewardActivity.loadReward() {
    // The countdown starts only after the coin refresh returns.
    rewardManager.refreshTodayCoin()
    startCountDown()
}
