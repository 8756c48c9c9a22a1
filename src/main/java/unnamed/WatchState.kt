package unnamed

/** Whether the user has watched more than ten episodes on the current detail screen. */
object WatchState {
    var isActiveViewer = false
}
