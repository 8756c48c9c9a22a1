package com.shorts.wave.drama.ui.search.bean

import com.google.gson.annotations.SerializedName
import com.zenvovia.happy.look.net.BaseIgnore
import com.zenvovia.happy.look.net.entity.HotInfo

/**
 * A drama found by search or listed as trending. headType and contentAttr are set on the app's
 * side: header rows of the result list, and which list an item came from.
 */
data class SearchBean(
    @SerializedName("drama_id") var dramaId: String = "",
    @SerializedName("drama_intid") var dramaIntId: Int = 0,
    @SerializedName("title") var title: String = "",
    @SerializedName("cover") var cover: String = "",
    @SerializedName("chapters_total") var chapterTotal: Int = 0,
    @SerializedName("chapter_id") var chapterId: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("tags") var tags: List<String>? = null,
    @SerializedName("hot_info") var hotInfo: HotInfo? = null,
    var headType: Int = 0,
    var contentAttr: Int = 0
) : BaseIgnore
