package com.zenvovia.happy.look.stat.adjust

import com.zenvovia.happy.look.net.BaseIgnore

class AdjustSdkHelper {
    /**
     * Every field has a default, so an AdRevenueBean can be built with no arguments.
     */
    data class AdRevenueBean(
        var imp: Int = 0,
        var cpm: Double = 0.0,
        var event_name: String = "",
    ): BaseIgnore

    /***
     * 分级Cpm
     * @param validityPeriod 有效期
     * @param grandCpm 分级Cpm金额
     * @param reportKey 上报内容
     */
    data class GrandCpmBean(
        var validityPeriod: Int,
        var grandCpm: Double,
        var reportKey: String,
    ): BaseIgnore
}
