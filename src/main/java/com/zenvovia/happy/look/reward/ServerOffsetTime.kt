/*
 * Nests a data class holding one server unixtime value; the outer class has no members.
 */
package com.zenvovia.happy.look.reward

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

class ServerOffsetTime {
    data class ServerOffsetTimeInfo(
        @SerializedName("unixtime")
        var unixtime: Long
    ) : BaseIgnore
}
