/*
 * Wraps a report_once integer with a list of episode-count and token pairs, read together from one
 * JSON object by Gson.
 */
package com.zenvovia.happy.look.ui.detail.bean

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

data class EpisodesAdjustEvent(
    @SerializedName("report_once")
    val reportOnce: Int,
    @SerializedName("report")
    val report: List<EpisodesAdjustConfig>,
) : BaseIgnore
