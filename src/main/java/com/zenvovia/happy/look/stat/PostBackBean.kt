/*
 * Holds a nullable list of per-country rules that Gson fills from the JSON "rules" key. It parcels
 * that list as a presence flag, a count, then each rule's own fields in order, and its CREATOR is
 * a ParcelableSwitchCreator built with 21.
 */
package com.zenvovia.happy.look.stat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import unnamed.ParcelableSwitchCreator

data class PostBackBean(
    @SerializedName("rules")
    val rules: List<PostBackRuleBean>? = ArrayList()
) : Parcelable {
    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PostBackBean> =
            ParcelableSwitchCreator<PostBackBean>(21)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val rules = this.rules
        // Null marker first, then the size followed by each rule
        if (rules == null) {
            dest.writeInt(0)
            return
        }
        // Any reader must take the flag, the size and then exactly that many rules in this order;
        // for example, two rules write 1, 2, then country and totalPay for the first rule and then
        // the second.
        dest.writeInt(1)
        dest.writeInt(rules.size)
        for (rule in rules) {
            rule.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
