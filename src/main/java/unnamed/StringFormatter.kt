package unnamed

/** String building helpers. */
object StringFormatter {
    /** prefix followed by value: concat(600, "key_") gives "key_600". */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value
}
