/*
 * Ties one drama id to its list of Label tags, with field names mapped to JSON keys for Gson.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DramaLabel(
    @SerializedName("drama_id") val drama_id: String,
    @SerializedName("label") var label: List<Label>
): Parcelable
