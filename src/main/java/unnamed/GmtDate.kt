package unnamed

/**
 * Holds a GMT date broken into calendar fields together with its timestamp. Ordering compares only
 * the timestamp, while data-class equality compares every field. START holds GmtTime(0L).
 */
data class GmtDate(
    @JvmField val seconds: Int,
    @JvmField val minutes: Int,
    @JvmField val hours: Int,
    @JvmField val dayOfWeek: DayOfWeek,
    @JvmField val dayOfMonth: Int,
    @JvmField val dayOfYear: Int,
    @JvmField val month: Month,
    @JvmField val year: Int,
    @JvmField val timestamp: Long
) : Comparable<GmtDate> {

    override fun compareTo(other: GmtDate): Int = timestamp.compareTo(other.timestamp)

    override fun toString(): String =
        "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, " +
             "dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, year=$year, " +
           "timestamp=$timestamp)"

    companion object {
        val START = GmtTime(0L)
    }

}
