/*
 * Spends an optional coin cost, then grants a prize, keeping the balance under "reward_coin" in
 * the private, package-named preferences. The cost is deducted, saved as a history row and logged
 * before any credit is made; coin-type prizes then raise the balance and lastSeenCount, and any
 * prize with a positive value gets its own row and event. Coin refreshes are launched in scope
 * without being awaited.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.database.AwardBean
import com.zenvovia.happy.look.reward.PrizeConfig
import kotlinx.coroutines.launch

suspend fun RewardActivityManager.claimReward(
    config: PrizeConfig,
    scene: String,
    costCoin: Int,
    context: Context
): PrizeConfig {
    // An empty scene falls back to the prize name, e.g. scene "" with config.name "daily" is
    // recorded and logged as "daily".
    val currentScene = scene.takeIf { it.isNotEmpty() } ?: config.name
    if (costCoin > 0) {
        // E.g. a balance of 100 and a cost of 30 writes 70; apply() saves asynchronously.
        val i = RewardActivityManager.getCoin() - costCoin
        AppContextHolder.getContext().getSharedPreferences(
            AppContextHolder.getContext().packageName,
            0
        ).edit()
            .putInt("reward_coin", i).apply()
        // The cost row stores -1 in the fifth field, where prize rows store 1 for coin prizes and
        // 0 for any other type.
        AppDatabase.getInstance(context).historyRepository()
            .saveHistory(
                AwardBean(0, currentScene, System.currentTimeMillis(), costCoin, -1, false)
            )
        EventTracker.getInstance().logEventWithParams(
            "coins_cost_spin",
            mapOf("coin_value" to costCoin.toString(), "coin_scene" to currentScene)
        )
        scope.launch {
            refreshTodayCoin()
        }
    }
    if (TextUtils.equals(config.type, "coin")) {
        val v = config.value
        if (v > 0) {
            val i = RewardActivityManager.getCoin() + v
            AppContextHolder.getContext().getSharedPreferences(
                AppContextHolder.getContext().packageName,
                0
            ).edit()
                .putInt("reward_coin", i).apply()
            AppContextHolder.getMainViewModel().lastSeenCount += v
        }
    }
    scope.launch { refreshTodayCoin() }
    if (config.value > 0) {
        // Stamping createTime on config lets the caller see the same time that is stored in the
        // history row.
        config.createTime = System.currentTimeMillis()
        AppDatabase.getInstance(context).historyRepository()
            .saveHistory(
                AwardBean(
                    0,
                    config.name,
                    config.createTime,
                    config.value,
                    if (TextUtils.equals(
                            config.type,
                            "coin"
                        )
                    ) 1 else 0,
                    false
                )
            )
        EventTracker.getInstance().logEventWithParams(
            "coins_claim_spin",
            mapOf(
                "coin_value" to config.value.toString(),
                "coin_scene" to currentScene
            )
        )
    }
    // The drama-renewal scene skips autoRenew, and every other scene triggers it.
    if (!TextUtils.equals(currentScene, "renew_duration_drama_play")) {
        autoRenew(currentScene)
    }
    return config
}
