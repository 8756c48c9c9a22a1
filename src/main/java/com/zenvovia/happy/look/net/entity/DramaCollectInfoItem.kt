/*
 * Holds one collected drama entry read from JSON by Gson and writes it into a Parcel so it can
 * move between Android components. Each SerializedName maps a JSON key onto a property. Parcel
 * reading is left to CREATOR, so the write order here is the contract both sides share.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import unnamed.ParcelWriter
import unnamed.ParcelableSwitchCreator

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor and absent
 * values start as empty strings, zero or an empty list.
 */
data class DramaCollectInfoItem(
    @SerializedName(value = "drama_id") var drama_id: String = "",
    @SerializedName(value = "title") var drama_title: String = "",
    @SerializedName(value = "description") var description: String = "",
    @SerializedName(value = "chapters_total") var chapters: Int = 0,
    @SerializedName(value = "unlock_type") var unlockType: String = "",
    @SerializedName(value = "is_completed") var is_completed: Int = 0,
    @SerializedName(value = "cover") var drama_cover: String = "",
    @SerializedName(value = "chapter_id") var chapter_id: String = "",
    @SerializedName(value = "chapter_index") var chapter_index: Int = 0,
    @SerializedName(value = "progress") var progress: Int = 0,
    @SerializedName(value = "play_url") var play_url: String = "",
    @SerializedName(value = "subtitle") var sublist: List<SubListItem> = emptyList(),
    @SerializedName(value = "updated_at") var updated_at: String = "",
    @SerializedName(value = "min_chapter_index") var min_chapter_index: Int = 0,
) : Parcelable {

    /**
     * Zero tells Android the Parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in one fixed order, and the reader must consume them in that same order or
     * every later value shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 写入属性到 Parcel 中
        dest.writeString(drama_id)
        dest.writeString(drama_title)
        dest.writeString(description)
        dest.writeInt(chapters)
        dest.writeString(unlockType)
        dest.writeInt(is_completed)
        dest.writeString(drama_cover)
        dest.writeString(chapter_id)
        dest.writeInt(chapter_index)
        dest.writeInt(progress)
        dest.writeString(play_url)
        // Each subtitle item writes its own fields into the same Parcel, between play_url and
        // updated_at.
        val iterator = ParcelWriter.iterator(sublist, dest)
        while (iterator.hasNext()) {
            (iterator.next() as SubListItem).writeToParcel(dest, flags)
        }
        dest.writeString(updated_at)
        dest.writeInt(min_chapter_index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaCollectInfoItem> = ParcelableSwitchCreator(3)
    }
}
