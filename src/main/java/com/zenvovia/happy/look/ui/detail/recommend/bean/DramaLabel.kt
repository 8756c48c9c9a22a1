/*
 * Pairs a drama id string with its list of labels, filled by Gson from the drama_intid and labels
 * keys, and flattens both into a Parcel in writeToParcel for CREATOR to read back in the same
 * order.
 */
package com.zenvovia.happy.look.ui.detail.recommend.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.zenvovia.happy.look.net.entity.Label
import com.google.gson.annotations.SerializedName

/**
 * @Description 剧场标签
 *
 */
data class DramaLabel (
    @SerializedName("drama_intid")
    val drama_intid: String,
    @SerializedName("labels")
    var label: List<Label>,

    ): Parcelable {
    /**
     * Returning 0 declares that the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(drama_intid)
        // Size followed by each label, without per-item null markers
        dest.writeInt(label.size)
        for (item in label) {
            item.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaLabel> = object : Parcelable.Creator<DramaLabel> {
            // A null id comes back as an empty string through orEmpty. The count read first sizes
            // the list, so a parcel written with 2 labels is read as List(2) of Label payloads.
            override fun createFromParcel(parcel: Parcel): DramaLabel {
                return DramaLabel(
                    drama_intid = parcel.readString().orEmpty(),
                    label = List(parcel.readInt()) { parcelableCreator<Label>().createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<DramaLabel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
