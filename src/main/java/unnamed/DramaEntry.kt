package unnamed

/** The drama side's main screen while it is open (the reader's main screen hands back to it). */
object DramaEntry {
    @JvmStatic
    var instance: Any? = null
}
