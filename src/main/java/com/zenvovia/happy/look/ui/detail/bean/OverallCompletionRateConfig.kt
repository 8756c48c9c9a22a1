/*
 * Pairs a completion rate, read as a Double, with a token, both filled by Gson from the rate and
 * token keys.
 */
package com.zenvovia.happy.look.ui.detail.bean

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

data class OverallCompletionRateConfig(
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("token")
    val token: String
) : BaseIgnore
