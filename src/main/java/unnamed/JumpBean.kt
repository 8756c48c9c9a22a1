package unnamed

/**
 * The book jump MainViewModel.recordBookVisit last accepted (AppPath.lastJump). Every field is var,
 * so one instance can be filled in place.
 */
data class JumpBean(
    var bookId: String = "",
    var lastTime: Long = 0,
    var deeplinkChannel: Int = 0
)
