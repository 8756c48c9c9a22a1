package com.zenvovia.happy.look.utils.recommend

import android.os.Parcelable

import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 推荐短剧
 *
 * @property dramaCover 封面
 * @property dramaTitle 标题
 * @property likes 点赞数
 * @property isCompleted 是否完结
 * @property tags 标签
 * @property subTags 子标签
 * @property description 简介
 * @property chapterIndex 推荐的第几集
 */
@Parcelize
data class PopularRecommend(
    @SerializedName("chapter_id")
    val chapterId: String,
    @SerializedName("chapter_index")
    val chapterIndex: Int,
    @SerializedName("chapters")
    val chapters: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("drama_cover")
    val dramaCover: String,
    @SerializedName("drama_id")
    val dramaId: String,
    @SerializedName("drama_intid")
    val dramaIntId: String,
    @SerializedName("drama_title")
    val dramaTitle: String,
    @SerializedName("first_frame")
    val firstFrame: String,
    @SerializedName("is_completed")
    val isCompleted: Int,
    @SerializedName("likes")
    val likes: Int,
    @SerializedName("play_url")
    val playUrl: String,
    @SerializedName("sub_tags")
    val subTags: List<SubTag>,
    @SerializedName("sublist")
    val subList: List<SubListItem>,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("unlock_type")
    val unlockType: String,
    @SerializedName("min_chapter_index")
    val min_chapter_index: Int = 1,
) : Parcelable
