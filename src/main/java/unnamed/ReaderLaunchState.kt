package unnamed

/** Whether a push or deep link may open the reader now (not while another reader start is under way). */
object ReaderLaunchState {
    @JvmStatic
    var isBlocked = false
}
