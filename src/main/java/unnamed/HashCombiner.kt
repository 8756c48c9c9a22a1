package unnamed

/** Event parameter maps, started from their first pair. */
object HashCombiner {
    @JvmStatic
    fun of(key: String, value: String?): HashMap<String, String?> = hashMapOf(key to value)
}
