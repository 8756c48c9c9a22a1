/*
 * Wraps a list of PlacementItem sections with an is_more flag, defaulting to false and an empty
 * list, as a Parcelable object.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlacementInfo(
    @SerializedName("is_more") var is_more: Boolean = false,
    @SerializedName("place_list") var place_list: List<PlacementItem> = mutableListOf()
) : Parcelable
