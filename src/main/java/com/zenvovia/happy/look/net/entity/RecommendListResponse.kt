/*
 * Carries the list of recommended DramaInfoItem entries, empty by default; it implements
 * BaseIgnore but is not Parcelable.
 */
package com.zenvovia.happy.look.net.entity

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

data class RecommendListResponse(
    @SerializedName("list") val list: List<DramaInfoItem> = emptyList()
): BaseIgnore
