/*
 * Models one prize entry with a name, type, integer value and optional probability, plus shared
 * string keys and numeric amounts in the companion.
 */
package com.zenvovia.happy.look.reward

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

data class PrizeConfig(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("value")
    val value: Int,
    @SerializedName("probability")
    val probability: Double = 0.0
) : BaseIgnore {
    companion object {
        const val PLAY_SPIN = "play_spin"

        const val PRIZE_NAME_CHECK_IN = "checkin_prize" //签到奖励
        const val PRIZE_NAME_WATCH_AD = "watch_ad_prize" //看广告奖励
        const val PRIZE_NAME_WATCH_DRAMA = "watch_drama_prize" //看短剧奖励
        const val PRIZE_NAME_TASK_REWARDS = "task_rewards_prize" //完成任务奖励
        const val CONSUME_COIN = "coins_cost"
        const val CONSUME_SPIN = 2000

        /**
         * Evaluates to 5000 at compile time, double the 2500 of the next constant.
         */
        const val CONSUME_RENEW_DURATION = 5 * 1000 //延长最大延长时间
        const val CONSUME_RENEW_DURATION_DRAMA_PLAY = 2500 //延长最大延长时间

        const val DRAMA_PREVIEW = "drama_preview" //短剧预览弹窗
        const val COIN = "coin"
        const val WATCH_ADS = 1000 //看广告奖励
        const val FREE_TIME = "free_time" //自动免广告时间
        const val RENEW_DURATION = "renew_duration" //自动剧集中延长时间
        const val RENEW_DURATION_DRAMA_PLAY = "renew_duration_drama_play" //自动剧集中延长时间
    }

    /**
     * Sits outside the constructor, so it is left out of equals, hashCode, toString and copy; it
     * starts at 0L.
     */
    var createTime = 0L
}
