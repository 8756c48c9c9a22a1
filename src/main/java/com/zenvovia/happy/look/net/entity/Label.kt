/*
 * Pairs a string value with a string type; both are non-null and read-only once built.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Label(
    @SerializedName("value") val value: String,
    @SerializedName("type") val type: String
): Parcelable
