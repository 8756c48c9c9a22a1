/*
 * Pairs an episode count with a token; Gson fills both from the JSON keys episodes and token.
 */
package com.zenvovia.happy.look.ui.detail.bean

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

data class EpisodesAdjustConfig(
    @SerializedName("episodes")
    val episodes: Int,
    @SerializedName("token")
    val token: String
) : BaseIgnore
