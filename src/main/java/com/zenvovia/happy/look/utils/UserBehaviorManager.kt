/*
 * Namespaces UserBehaviorTagBean, which Gson maps from snake_case keys. Its fields are var, so
 * values can be changed after parsing.
 */
package com.zenvovia.happy.look.utils

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

object UserBehaviorManager {

    data class UserBehaviorTagBean(
        @SerializedName("behavior_day")
        var behaviorDay: Int, //高频用户天数
        @SerializedName("high_daily_open_times")
        var highDailyOpenTimes: Int, //单日高频
        @SerializedName("watch_drama_time")
        var watchDramaTime: Int //用户看剧时间段
    ): BaseIgnore
}
