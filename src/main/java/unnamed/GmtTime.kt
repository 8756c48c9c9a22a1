/*
 * Splits a millisecond instant, or the current time when given null, into GMT calendar fields held
 * in a GmtDate. A fresh Calendar is made on every call, so no state is shared between calls.
 */
package unnamed

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GmtTime {
    val GMT: TimeZone = TimeZone.getTimeZone("GMT")

    operator fun invoke(timeInMillis: Long?): GmtDate {
        return Calendar
            .getInstance(GMT, Locale.ROOT)
            .let {
                if (timeInMillis != null) {
                    it.timeInMillis = timeInMillis
                }
                // Calendar months start at 0, so they index Month directly. Sunday (1) maps to
                // (1+5)%7 = 6. The zone and DST offsets are zero in GMT, so timestamp equals the
                // input millis.
                GmtDate(
                    seconds = it.get(Calendar.SECOND),
                    minutes = it.get(Calendar.MINUTE),
                    hours = it.get(Calendar.HOUR_OF_DAY),
                    // Calendar counts Sunday as 1; shift so Monday maps to index 0
                    dayOfWeek = DayOfWeek.values()[(it.get(Calendar.DAY_OF_WEEK) + 5) % 7],
                    dayOfMonth = it.get(Calendar.DAY_OF_MONTH),
                    year = it.get(Calendar.YEAR),
                    dayOfYear = it.get(Calendar.DAY_OF_YEAR),
                    month = Month.values()[it.get(Calendar.MONTH)],
                    timestamp = it.timeInMillis +
                            it.get(Calendar.ZONE_OFFSET) +
                            it.get(Calendar.DST_OFFSET)
                )
            }
    }
}
