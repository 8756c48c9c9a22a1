package unnamed

/** Logs the end of a named book request. */
object RequestTracker {
    @JvmStatic
    fun complete(name: String) = Logger.log("RequestTracker", "$name complete")
}
