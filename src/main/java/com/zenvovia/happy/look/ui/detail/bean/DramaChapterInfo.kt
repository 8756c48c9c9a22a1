/*
 * Holds one chapter's playback data together with its drama's details, filled from JSON by Gson
 * through the serialized key names and passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in one fixed order, including two nested lists. The CREATOR,
 * built from ParcelableSwitchCreator with argument 2, rebuilds instances, so its reading order
 * must match that writing order exactly.
 */
package com.zenvovia.happy.look.ui.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import com.google.gson.annotations.SerializedName

import unnamed.ParcelableSwitchCreator

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; keys
 * missing from the JSON keep these defaults. Note that online and min_chapter_index default to 1,
 * not 0.
 */
data class DramaChapterInfo(
    @SerializedName("drama_id") var drama_id: String = "",
    @SerializedName("drama_title") var drama_title: String = "",
    @SerializedName("drama_cover") var drama_cover: String = "",
    @SerializedName("first_frame") var first_frame: String = "",
    @SerializedName("chapters") var chapters: Int = 0,
    @SerializedName("chapter_id") var chapter_id: String = "",
    @SerializedName("chapter_name") var chapter_name: String = "",
    @SerializedName("chapter_index") var chapter_index: Int = 0,
    @SerializedName("prev_chapter_id") var prev_chapter_id: String = "",
    @SerializedName("next_chapter_id") var next_chapter_id: String = "",
    @SerializedName("is_completed") var is_completed: Int = 0,
    @SerializedName("price") var price: Int = 0,
    @SerializedName("sublist") var sublist: List<SubListItem> = emptyList(),
    @SerializedName("coin") var myAmount: Int = 0,     // 当前余额
    @SerializedName("bonus") var myAwardAmount: Int = 0,   // 当前赠送
    @SerializedName("play_url") var play_url: String = "",
    @SerializedName("online") var online: Int = 1,
    @SerializedName("drama_sub_tags") val drama_sub_tags: List<SubTag> = emptyList(),
    @SerializedName("chapter_duration") val chapter_duration: Int = 0,
    @SerializedName("drama_description") val drama_description: String = "",
    @SerializedName("drama_intid") val drama_intid: Int = 0,
    @SerializedName("min_chapter_index") val min_chapter_index: Int = 1
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaChapterInfo> =
            ParcelableSwitchCreator(2)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Adding, removing or reordering a field here shifts every later value for the reader, so both
     * sides must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drama_id)
        dest.writeString(drama_title)
        dest.writeString(drama_cover)
        dest.writeString(first_frame)
        dest.writeInt(chapters)
        dest.writeString(chapter_id)
        dest.writeString(chapter_name)
        dest.writeInt(chapter_index)
        dest.writeString(prev_chapter_id)
        dest.writeString(next_chapter_id)
        dest.writeInt(is_completed)
        dest.writeInt(price)
        // Lists are written as their size followed by each item
        dest.writeInt(sublist.size)
        // A sublist of three items writes 3 followed by three item records, each produced by the
        // item's own writeToParcel.
        for (item in sublist) {
            item.writeToParcel(dest, flags)
        }
        // These values come from the JSON keys coin and bonus despite their Kotlin names.
        dest.writeInt(myAmount)
        dest.writeInt(myAwardAmount)
        dest.writeString(play_url)
        dest.writeInt(online)
        dest.writeInt(drama_sub_tags.size)
        for (tag in drama_sub_tags) {
            tag.writeToParcel(dest, flags)
        }
        dest.writeInt(chapter_duration)
        dest.writeString(drama_description)
        dest.writeInt(drama_intid)
        // This is the final value written, so the reader must stop after consuming it.
        dest.writeInt(min_chapter_index)
    }
}
