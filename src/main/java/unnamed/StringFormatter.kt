package unnamed

/** String building helpers. */
object StringFormatter {
    /** prefix followed by value: concat(600, "key_") gives "key_600". */
    @JvmStatic
    fun concat(value: Any?, prefix: String): String = prefix + value

    /** String.format of [format] with the first [count] of [args]; [name] names the call ("format(...)"). */
    @JvmStatic
    fun format(format: String, name: String, count: Int, args: Array<Any?>): String =
        String.format(format, *args.copyOf(count))
}
