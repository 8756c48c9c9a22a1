package com.zenvovia.happy.look.utils.recommend

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 推荐短剧
 *
 */
@Parcelize
data class PopularRecommendResponse(
    @SerializedName("list")
    val list: List<PopularRecommend?>?,
) : Parcelable
