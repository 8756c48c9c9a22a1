/*
 * Picks the check-in coin amounts for the current balance from a remote rule table. The chosen
 * rule detail is cached on RemoteConfigManager2, and built-in amounts are used when no rule
 * matches.
 */
package unnamed

import com.zenvovia.happy.look.model.CoinRuleBean

val ruleConfigLazy = ag1.b(ProviderFactory(25))

val coinBalanceLazy = ag1.b(ProviderFactory(26))

fun getCheckInCoins(): List<Int> {
    val balance = (coinBalanceLazy.value as Number).toInt()
    // While refreshInProgress is true, the cached detail is reused and the config is not parsed
    // again.
    val ruleDetail = if (RemoteConfigManager2.refreshInProgress) {
        RemoteConfigManager2.coinRuleDetail
    } else {
        val found = findCoinRule(balance)
        if (found != null) {
            RemoteConfigManager2.coinRuleDetail = found
            RemoteConfigManager2.refreshInProgress = true
            found
        } else {
            // No matching remote rule: fall back to the built-in defaults
            RemoteConfigManager2.coinRuleDetail = CoinRuleBean.Detail()
            // The defaults are cached, but refreshInProgress stays false, so the next call tries
            // the remote lookup again.
            RemoteConfigManager2.coinRuleDetail.checkIn = gr.k(*arrayOf(500, 500, 750, 750, 750, 750, 1000))
            RemoteConfigManager2.coinRuleDetail.checkInExtra = 20
            RemoteConfigManager2.coinRuleDetail.notification = 30
            RemoteConfigManager2.coinRuleDetail.watch3Dramas = 15
            RemoteConfigManager2.coinRuleDetail.watch5Mins = 15
            RemoteConfigManager2.coinRuleDetail.watch10Mins = 30
            RemoteConfigManager2.coinRuleDetail.watchAds = 10
            RemoteConfigManager2.coinRuleDetail.unlock = 7
            RemoteConfigManager2.coinRuleDetail
        }
    }
    val checkIn = ruleDetail.checkIn
    // A matched rule whose detail has no check_in still yields the default seven-entry schedule.
    return if (checkIn == null) {
        gr.k(*arrayOf(500, 500, 750, 750, 750, 750, 1000))
    } else checkIn
}

/**
 * Returns the detail of the first entry whose range satisfies lower <= coins < upper. The upper
 * bound is exclusive, so with the built-in config a balance of 1000000 matches nothing and the
 * caller falls back to defaults.
 */
private fun findCoinRule(coins: Int): CoinRuleBean.Detail? {
    try {
        var config = RemoteConfigManager2.getStringValue("coin_rule_config_v2")
        if (config.length == 0) {
            config = "[{\"range\":[0,1000000],\"detail\":{\"check_in\":[500, 500, 750, 750, 750, 750, 1000],\"check_in_extra\":20,\"notification\":30,\"Watch_3_Dramas\":15,\"Watch_5_Mins\":15,\"Watch_10_Mins\":30,\"Watch_Ads\":10,\"unlock\":7}}]"
        }

        val list = AppUtils.fromJsonType(config, CoinRuleListType().type) as List<CoinRuleBean>?
        if (list != null) {
            for (item in list) {
                try {
                    val range = item.range
                    if (range == null) continue
                    val size = range.size
                    // Entries with a missing, short or non-matching range are skipped, and so is a
                    // match whose detail is null.
                    if (size < 2 || coins < range[0] || coins >= range[1]) continue

                    val detail = item.detail
                    if (detail != null) {
                        return detail
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // An error in one entry ends the scan with null instead of trying later
                    // entries.
                    return null
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
