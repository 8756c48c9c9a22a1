package unnamed

import com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager.RiskManager

/**
 * Sets the risk flag and persists "organic" or "non_organic" under sp_organic_value, so both
 * always agree.
 */
fun markOrganic(organic: Boolean) {
    if (organic) {
        RiskManager.get().setRiskOrganic(true)
        PrefsUtils.getPreferences().edit().putString("sp_organic_value", "organic").apply()
    } else {
        RiskManager.get().setRiskOrganic(false)
        PrefsUtils.getPreferences().edit().putString("sp_organic_value", "non_organic").apply()
    }
}
