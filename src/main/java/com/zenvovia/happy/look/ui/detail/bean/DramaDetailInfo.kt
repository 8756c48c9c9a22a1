/*
 * Carries one drama chapter's playback details, filled by Gson from the annotated JSON keys and
 * handed between Android components as a Parcelable.
 */
package com.zenvovia.happy.look.ui.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import unnamed.ParcelableSwitchCreator

data class DramaDetailInfo(
    @SerializedName("dramaId")
    var dramaId: String = "",
    @SerializedName("chapterId")
    var chapterId: String = "",
    @SerializedName("chapterTotal")
    var chapterTotal: Int = 0,

    @SerializedName("coverUrl")
    var coverUrl: String = "",
    @SerializedName("progress")
    var progress: Int = 0,
    @SerializedName("from")
    var from: Int = 0,
    @SerializedName("playUrl")
    var playUrl: String = "",
    @SerializedName("chapterIndex")
    var chapterIndex: Int = 1,
) : Parcelable {

    /**
     * Writes the fields in declaration order; the creator must read them back in exactly this
     * order, or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dramaId)
        dest.writeString(chapterId)
        dest.writeInt(chapterTotal)
        dest.writeString(coverUrl)
        dest.writeInt(progress)
        dest.writeInt(from)
        dest.writeString(playUrl)
        dest.writeInt(chapterIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaDetailInfo> = ParcelableSwitchCreator(4)
    }
}
