package com.zenvovia.happy.look.login

import com.google.gson.annotations.SerializedName
import com.zenvovia.happy.look.net.BaseIgnore

/**
 * The user of the drama API as /login/anonymous and /user/info answer it: the session tokens the
 * interceptors send and renew, and the registration and attribution details the event reports carry.
 */
data class UserResBean(
    var id: String = "",
    @SerializedName("session_token") var sessionToken: String? = null,
    @SerializedName("refresh_token") var refreshToken: String? = null,
    var session_expired: String? = null,
    var created_at: String? = null,
    var ip: String? = null,
    var country: String? = null,
    var campain_id: String? = null,
    var drama_id: Int = -1,
    var chapter_index: Int = 0,
    var sid: Int = -1,
    var schan: String? = null,
    var attribution_id: String? = null,
    var arr_platform: String? = null,
    var afid: String? = null,
    var gender: String? = null,
    var coins: Int = 0,
    var bonus: Int = 0,
    var rearr_reason: Int = 0,
    var rearr_regtime: String? = null,
    var rearr_ip: String? = null,
    var rearr_campain_id: String? = null,
    var rearr_drama_id: Int = -1,
    var rearr_chapter_index: Int = 0,
    var rearr_sid: Int = -1,
    var rearr_schan: String? = null,
    var rearr_afid: String? = null,
    var rearr_platform: String? = null,
    var rearr_country: String? = null
) : BaseIgnore
