package unnamed

/** The ad layer that the reader shows its ads through, once one is shared (none is shared here). */
object CacheHolder {
    @JvmStatic
    var sharedCache: AdManager? = null
}
