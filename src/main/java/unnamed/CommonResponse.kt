package unnamed

import com.zenvovia.happy.look.net.BaseIgnore

/** Payload of /login/refresh_token (and of the calls that answer only a status): the renewed session. */
data class CommonResponse(
    var session_token: String? = null,
    var session_expired: String? = null,
    var refresh_token: String? = null
) : BaseIgnore
