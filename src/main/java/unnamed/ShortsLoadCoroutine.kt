package unnamed

class ShortsLoadCoroutine(
    private val controller: PlayerController,
) {
    suspend fun load(): Unit {
        // context is null when there is no view holder or view, and it is passed on as null.
        val context = controller.viewHolder?.view?.context

        NotificationRetention.checkRetention(context, "shorts", null)
    }
}
