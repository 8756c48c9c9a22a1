package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/** The dates AdReporter's impression events carry: "MM-dd" and "yyyy". */
object DateFormats2 {
    @JvmField
    val monthDayFormat = SimpleDateFormat("MM-dd", Locale.ENGLISH)

    @JvmField
    val yearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)
}

/** Counts as AdReporter reports them: withSuffix(3, "days") gives "3days". */
object GmtDateFormatter {
    @JvmStatic
    fun withSuffix(value: Int, suffix: String): String = "$value$suffix"
}
