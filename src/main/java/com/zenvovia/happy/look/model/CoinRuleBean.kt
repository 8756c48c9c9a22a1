package com.zenvovia.happy.look.model

import com.google.gson.annotations.SerializedName

/** One coin rule of the remote config "coin_rule_config_v2": a balance range [from, to) and its rewards. */
class CoinRuleBean {
    var range: List<Int>? = null
    var detail: Detail? = null

    class Detail {
        @SerializedName("check_in")
        var checkIn: List<Int>? = null

        @SerializedName("check_in_extra")
        var checkInExtra: Int = 0
        var notification: Int = 0

        @SerializedName("Watch_3_Dramas")
        var watch3Dramas: Int = 0

        @SerializedName("Watch_5_Mins")
        var watch5Mins: Int = 0

        @SerializedName("Watch_10_Mins")
        var watch10Mins: Int = 0

        @SerializedName("Watch_Ads")
        var watchAds: Int = 0
        var unlock: Int = 0
    }
}
