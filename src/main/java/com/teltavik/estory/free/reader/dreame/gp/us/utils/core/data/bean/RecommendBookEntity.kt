/*
 * Parcelable book record with cover, name, id and author, so it can be put in a Bundle or an
 * Intent.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RecommendBookEntity(
    var cover: String,
    var name: String,
    var id: String,
    var author: String
) :Parcelable
