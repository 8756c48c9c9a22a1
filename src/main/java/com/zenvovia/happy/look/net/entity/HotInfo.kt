/*
 * Holds one type, integer value and title read from JSON; each field is nullable, defaults to an
 * empty string or zero, and the object is Parcelable.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class HotInfo(
    @SerializedName("type") var type: String? = "",
    @SerializedName("value") var value: Int? = 0,
    @SerializedName("title") var title: String? = ""
): Parcelable
