package unnamed

/**
 * Which of EventTracker's sinks an event goes to, by its name. The app ships no per-name list, so
 * every named event goes to both AppLog and Firebase.
 */
object EventFilter {
    @JvmStatic
    fun shouldReportToAppLog(event: String?): Boolean = !event.isNullOrEmpty()

    @JvmStatic
    fun shouldReportToFirebase(event: String?): Boolean = !event.isNullOrEmpty()
}
