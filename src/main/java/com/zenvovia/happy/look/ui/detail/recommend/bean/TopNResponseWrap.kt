/*
 * Bundles the list and label_list arrays from one response and parcels each item through its own
 * type's writeToParcel and CREATOR. This layout therefore also depends on TopNResponse and
 * DramaLabel keeping their own writes and reads in step.
 */
package com.zenvovia.happy.look.ui.detail.recommend.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TopNResponseWrap(
    @SerializedName("list")
    val list: List<TopNResponse>?,
    @SerializedName("label_list")
    val label_list: List<DramaLabel>?,

    ) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list: presence marker, size, then a null marker before every item
        val responses = list
        if (responses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(responses.size)
            for (response in responses) {
                // A null entry writes only marker 0 and no payload, so the reader produces null
                // for that slot without consuming any item data.
                if (response == null) {
                    dest.writeInt(0)
                    continue
                }
                dest.writeInt(1)
                response.writeToParcel(dest, flags)
            }
        }
        val labels = label_list
        if (labels == null) {
            dest.writeInt(0)
            // Nothing follows the label list, so returning here ends this object's data in the
            // parcel.
            return
        }
        dest.writeInt(1)
        dest.writeInt(labels.size)
        for (label in labels) {
            if (label == null) {
                dest.writeInt(0)
                continue
            }
            dest.writeInt(1)
            label.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopNResponseWrap> = object : Parcelable.Creator<TopNResponseWrap> {
            override fun createFromParcel(parcel: Parcel): TopNResponseWrap {
                return TopNResponseWrap(
                    list = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count includes null slots, and filterNotNull drops them afterwards.
                        // A written list of 3 with one null entry therefore comes back with 2
                        // items.
                        List(parcel.readInt()) {
                            if (parcel.readInt() == 0) null else TopNResponse.CREATOR.createFromParcel(parcel)
                        }.filterNotNull()
                    },
                    label_list = if (parcel.readInt() == 0) {
                        null
                    } else {
                        List(parcel.readInt()) {
                            // Labels are read through DramaLabel.CREATOR, which mirrors
                            // DramaLabel.writeToParcel, the method that wrote them.
                            if (parcel.readInt() == 0) null else DramaLabel.CREATOR.createFromParcel(parcel)
                        }.filterNotNull()
                    }
                )
            }

            override fun newArray(size: Int): Array<TopNResponseWrap?> {
                return arrayOfNulls(size)
            }
        }
    }

}
