/*
 * Holds a drama preview parsed by Gson, made Parcelable by hand so it can travel in a Bundle or
 * Intent. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order
 * with the same types, or every later read shifts and the result is corrupted. Each list is
 * written as a count followed by its elements. Each element writes itself, and the reader rebuilds
 * it through the kotlinx.parcelize creator of its type.
 */
package com.zenvovia.happy.look.utils.dramapreview

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import com.google.gson.annotations.SerializedName

data class DramaPreview(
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
    @SerializedName("schedule_online")
    val schedule_online: Long,
    @SerializedName("is_hidden")
    val is_hidden: Int
):Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaPreview> = object : Parcelable.Creator<DramaPreview> {
            override fun createFromParcel(parcel: Parcel): DramaPreview {
                // readString()!! requires a non-null string at this slot; reading null throws
                // NullPointerException.
                val chapterId = parcel.readString()!!
                val chapterIndex = parcel.readInt()
                val chapters = parcel.readInt()
                val description = parcel.readString()!!
                val dramaCover = parcel.readString()!!
                val dramaId = parcel.readString()!!
                val dramaIntId = parcel.readString()!!
                val dramaTitle = parcel.readString()!!
                val firstFrame = parcel.readString()!!
                val isCompleted = parcel.readInt()
                val likes = parcel.readInt()
                val playUrl = parcel.readString()!!
                // 列表按 数量 + 各元素 的顺序写入
                val subTagCount = parcel.readInt()
                // The count sizes the list up front. A count of 2 leads to exactly two SubTag
                // reads.
                val subTags = ArrayList<SubTag>(subTagCount)
                repeat(subTagCount) { subTags.add(parcelableCreator<SubTag>().createFromParcel(parcel)) }
                val subListCount = parcel.readInt()
                val subList = ArrayList<SubListItem>(subListCount)
                repeat(subListCount) { subList.add(parcelableCreator<SubListItem>().createFromParcel(parcel)) }
                // This pairs with writeStringList, and the !! rejects a list that was written as
                // null.
                val tags = parcel.createStringArrayList()!!
                val unlockType = parcel.readString()!!
                // The Long read matches the writeLong of schedule_online.
                val scheduleOnline = parcel.readLong()
                val isHidden = parcel.readInt()
                return DramaPreview(
                    chapterId, chapterIndex, chapters, description, dramaCover, dramaId, dramaIntId,
                    dramaTitle, firstFrame, isCompleted, likes, playUrl, subTags, subList, tags,
                    unlockType, scheduleOnline, isHidden
                )
            }

            // The framework uses this for typed arrays; every slot starts null.
            override fun newArray(size: Int): Array<DramaPreview?> = arrayOfNulls(size)
        }
    }

    /**
     * 0 means no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel, so any field added or moved must
     * change both places.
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
        dest.writeInt(subTags.size)
        for (subTag in subTags) {
            // Elements are written inline with no class name, so the reader must already know the
            // type, SubTag here and SubListItem below.
            subTag.writeToParcel(dest, flags)
        }
        dest.writeInt(subList.size)
        for (item in subList) {
            item.writeToParcel(dest, flags)
        }
        dest.writeStringList(tags)
        dest.writeString(unlockType)
        dest.writeLong(schedule_online)
        dest.writeInt(is_hidden)
    }

}
