/*
 * Holds one drama entry as Gson fills it from the server keys, and flattens it into a Parcel.
 * writeToParcel writes the fixed fields, then sub_tags and sublist as a count followed by their
 * items, then tags as a string list, the optional label list and min_chapter_index. CREATOR reads
 * them back strictly in that sequence, so adding, removing or reordering a field must change both
 * sides together. TopNResponseWrap parcels whole lists of these entries through the same CREATOR.
 */
package com.zenvovia.happy.look.ui.detail.recommend.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.zenvovia.happy.look.net.entity.Label
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import com.google.gson.annotations.SerializedName

/**
 * @Description 推荐列表
 *
 */
data class TopNResponse(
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

    @SerializedName("is_completed")//是否完结
    val isCompleted: Int,

    @SerializedName("likes")
    val likes: Int,
    @SerializedName("play_url")
    val playUrl: String,
    @SerializedName("sub_tags")//子页标签
    val subTags: List<SubTag>,

    @SerializedName("sublist")//子页列表
    val subList: List<SubListItem>,
    @SerializedName("tags")
    val tags: List<String>,
    @SerializedName("unlock_type")
    val unlockType: String,

    var label: List<Label>? = null,//标签列表

    @SerializedName("min_chapter_index")
    var min_chapter_index: Int = 0,
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so a null string field still parcels, and createFromParcel
     * restores it as an empty string through orEmpty.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(chapterId)
        dest.writeInt(chapterIndex)
        dest.writeInt(chapters)
        dest.writeString(description)
        dest.writeString(dramaCover)
        dest.writeString(dramaId)
        dest.writeString(dramaIntId)
        dest.writeString(dramaTitle)
        dest.writeString(firstFrame)
        dest.writeInt(isCompleted)
        dest.writeInt(likes)
        dest.writeString(playUrl)
        // Each list is written as a count followed by each item's own payload, with no null
        // markers, so every entry must be non-null. For example, 3 sub tags give writeInt(3) and
        // then three SubTag payloads.
        dest.writeInt(subTags.size)
        for (subTag in subTags) {
            subTag.writeToParcel(dest, flags)
        }
        dest.writeInt(subList.size)
        for (subListItem in subList) {
            subListItem.writeToParcel(dest, flags)
        }
        // writeStringList writes its own length prefix and handles null strings, and
        // readStringList mirrors it on the reading side.
        dest.writeStringList(tags)
        dest.writeString(unlockType)
        // Presence marker, then size and items when present
        val labels = label
        if (labels == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(labels.size)
            for (item in labels) {
                item.writeToParcel(dest, flags)
            }
        }
        // This is the last value in the layout, matched by the final readInt in createFromParcel.
        dest.writeInt(min_chapter_index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopNResponse> = object : Parcelable.Creator<TopNResponse> {
            // Named arguments are evaluated in the order they appear here, not in constructor
            // order, so this list must mirror writeToParcel line for line.
            override fun createFromParcel(parcel: Parcel): TopNResponse {
                return TopNResponse(
                    chapterId = parcel.readString().orEmpty(),
                    chapterIndex = parcel.readInt(),
                    chapters = parcel.readInt(),
                    description = parcel.readString().orEmpty(),
                    dramaCover = parcel.readString().orEmpty(),
                    dramaId = parcel.readString().orEmpty(),
                    dramaIntId = parcel.readString().orEmpty(),
                    dramaTitle = parcel.readString().orEmpty(),
                    firstFrame = parcel.readString().orEmpty(),
                    isCompleted = parcel.readInt(),
                    likes = parcel.readInt(),
                    playUrl = parcel.readString().orEmpty(),
                    subTags = List(parcel.readInt()) { parcelableCreator<SubTag>().createFromParcel(parcel) },
                    subList = List(parcel.readInt()) { parcelableCreator<SubListItem>().createFromParcel(parcel) },
                    tags = mutableListOf<String>().apply {
                        // readStringList appends into the list just created, so tags always comes
                        // back as a new mutable list.
                        parcel.readStringList(this)
                    },
                    unlockType = parcel.readString().orEmpty(),
                    label = if (parcel.readInt() == 0) {
                        // Marker 0 restores a null label list. This keeps it distinct from an
                        // empty list, which is written as 1 and then 0.
                        null
                    } else {
                        List(parcel.readInt()) { parcelableCreator<Label>().createFromParcel(parcel) }
                    },
                    min_chapter_index = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TopNResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

}
