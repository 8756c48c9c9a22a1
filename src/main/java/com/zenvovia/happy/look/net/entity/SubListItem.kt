/*
 * Describes one subtitle entry, mapping each JSON key to a nullable field so that any key may be
 * absent.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SubListItem(
    @SerializedName("expire")
    var expire: Int? = null,
    @SerializedName("format")
    var format: String? = null,
    @SerializedName("index")
    var index: Int? = null,
    @SerializedName("language")
    var language: String? = null,
    @SerializedName("languageId")
    var languageId: Int? = null,
    @SerializedName("subtitleId")
    var subtitleId: Int? = null,
    @SerializedName("url")
    var url: String? = null
) : Parcelable
