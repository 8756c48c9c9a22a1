/*
 * Holds a deeplink string, mapped from the JSON key of the same name and passed between Android
 * components as a Parcelable.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttrRes( @SerializedName("deeplink") var deeplink: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AttrRes> {
        override fun createFromParcel(parcel: Parcel): AttrRes {
            // A null string read from the parcel becomes empty, so deeplink is never null.
            return AttrRes(parcel.readString() ?: "")
        }

        override fun newArray(size: Int): Array<AttrRes?> {
            return arrayOfNulls(size)
        }
    }
}
