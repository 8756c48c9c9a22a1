/*
 * Carries a chapter id and an integer type, mapped to JSON keys of the same names by Gson and
 * passed between Android components as a Parcelable.
 */
package com.zenvovia.happy.look.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DramaChapterInfoRequest(
    @SerializedName("chapterId")
    var chapterId: String = "",
    @SerializedName("type")
    var type: Int = 0
) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(chapterId)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DramaChapterInfoRequest> {
        override fun createFromParcel(parcel: Parcel): DramaChapterInfoRequest {
            // Fields are read back in the order writeToParcel wrote them, string first and then
            // int; the !! throws if the parcel yields a null string.
            return DramaChapterInfoRequest(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<DramaChapterInfoRequest?> {
            return arrayOfNulls(size)
        }
    }

}
