package com.shorts.wave.drama.ui.search.bean

import com.google.gson.annotations.SerializedName
import com.zenvovia.happy.look.net.BaseIgnore

/** A most-played drama offered as a search word. */
data class SearchHotPlayBean(
    @SerializedName("drama_id") var dramaId: String = "",
    @SerializedName("title") var title: String = ""
) : BaseIgnore
