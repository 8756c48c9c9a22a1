/*
 * Describes one named, typed section holding a mutable list of DramaInfoItem entries; every field
 * has a default, so it can be built with no arguments.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class PlacementItem(
    @SerializedName("name") var name: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("list") var list: MutableList<DramaInfoItem> = mutableListOf()
) : Parcelable
