/*
 * Pairs an integer id with a title, made parcelable through the generated @Parcelize code.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubTag(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String
) : Parcelable
