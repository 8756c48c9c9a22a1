/*
 * Holds five integer settings read from JSON, grouped as value and unit pairs plus one overall
 * limit.
 */
package com.zenvovia.happy.look.reward

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so every value must be supplied.
 */
data class AdFreeConfig(
    //任务免广奖励
    @SerializedName("task_ex_value")
    val task_ex_value: Int,
    //任务奖励单位
    @SerializedName("task_ex_unit")
    val task_ex_unit: Int,
    //短剧里免广奖励
    @SerializedName("drama_play_ex_value")
    val drama_play_ex_value: Int,
    //短剧里免广单位
    @SerializedName("drama_play_ex_unit")
    val drama_play_ex_unit: Int,
    //最大免广时长
    @SerializedName("ex_max_time")
    val ex_max_time: Int
) : BaseIgnore
