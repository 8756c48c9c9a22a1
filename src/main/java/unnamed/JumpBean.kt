package unnamed

/**
 * Every field is var, so one instance can be updated in place.
 */
data class JumpBean(
    var bookid: String,
    var lastTime: Long,
    var lastDeeplinkChannel: Int
)
