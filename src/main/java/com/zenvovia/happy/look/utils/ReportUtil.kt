/*
 * Namespaces EventRule, which Gson fills from the event_list and user_tag keys.
 */
package com.zenvovia.happy.look.utils

import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

object ReportUtil {
    data class EventRule(
        @SerializedName("event_list")
        val eventList: List<String>,
        @SerializedName("user_tag")
        val userTag: String
    ): BaseIgnore
}
