package unnamed

/** App-wide switches that screens read through [AppContextHolder.appSettings]. */
class AppSettings {
    /** Home shows the Dubbed channel; nothing in the code turns it on, so it stays off. */
    var showDubbed = false
}
