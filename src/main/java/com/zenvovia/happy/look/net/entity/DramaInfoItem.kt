package com.zenvovia.happy.look.net.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One drama of a feed, rank or placement list. watchedProgress, watchedIndex, collect and
 * place_name are set on the app's side (history, favourites, which list it was shown in).
 */
@Parcelize
data class DramaInfoItem(
    @SerializedName("drama_id") var drama_id: String = "",
    @SerializedName("drama_intid") var drama_intid: Int = 0,
    @SerializedName("drama_title") var drama_title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("drama_cover") var drama_cover: String = "",
    @SerializedName("first_frame") var first_frame: String = "",
    @SerializedName("chapters") var chapters: Int = 0,
    @SerializedName("chapter_id") var chapter_id: String = "",
    @SerializedName("chapter_index") var chapter_index: Int = 0,
    @SerializedName("chapter_name") var chapter_name: String = "",
    @SerializedName("min_chapter_index") var min_chapter_index: Int = 1,
    @SerializedName("is_completed") var is_completed: Int = 0,
    @SerializedName("play_url") var play_url: String = "",
    @SerializedName("likes") var likes: Int = 0,
    @SerializedName("tags") var tags: List<String>? = null,
    @SerializedName("sub_tags") var sub_tags: List<SubTag>? = null,
    @SerializedName("sublist") var sublist: List<SubListItem>? = null,
    @SerializedName("unlock_type") var unlock_type: String = "",
    @SerializedName("label") var label: List<Label>? = null,
    @SerializedName("hot_info") var hot_info: HotInfo? = null,
    @SerializedName("stats_info") var stats_info: List<Label>? = null,
    var place_name: String = "",
    var watchedIndex: Int = 0,
    var watchedProgress: Float = 0f,
    var collect: Boolean = false
) : Parcelable
