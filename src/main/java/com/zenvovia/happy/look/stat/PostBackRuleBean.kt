/*
 * Pairs a country string with a total pay double, which Gson fills from "country" and "total_pay".
 * It parcels them as a string followed by a double, and PostBackBean nests these writes inside its
 * own list layout.
 */
package com.zenvovia.happy.look.stat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import unnamed.ParcelableSwitchCreator

data class PostBackRuleBean(
    @SerializedName("country")
    val country: String = "",
    @SerializedName("total_pay")
    val totalPay: Double = 0.0
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PostBackRuleBean> =
            ParcelableSwitchCreator<PostBackRuleBean>(22)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(country)
        dest.writeDouble(totalPay)
    }

    override fun describeContents(): Int {
        return 0
    }
}
