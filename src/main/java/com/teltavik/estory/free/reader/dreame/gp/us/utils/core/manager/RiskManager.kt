package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.manager

/**
 * The install's risk level that the book API's requests carry (X-RISK, risk=): 0 for an organic
 * install, 1 once the install is known to come from a campaign or deep link.
 */
class RiskManager private constructor() {
    @Volatile
    var riskLevel: Int = 0
        private set

    fun setRiskOrganic(organic: Boolean) {
        riskLevel = if (organic) 0 else 1
    }

    companion object {
        private val INSTANCE = RiskManager()

        @JvmStatic
        fun get(): RiskManager = INSTANCE
    }
}
