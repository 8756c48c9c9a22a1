package unnamed

import java.text.DecimalFormat

/**
 * Counts from 1000 to 999999 show in thousands, and 1000000 or more in millions, with two
 * decimals. For example, 1500 gives "1.50K" and 2500000 gives "2.50M". Lower counts print as plain
 * integers.
 */
fun formatCount(count: Int?): String {
    val format = DecimalFormat("0.00")
    return when {
        count in 1000..999999 -> {
            "${format.format(count!! / 1000.0)}K"
        }

        count!! >= 1000000 -> {
            "${format.format(count / 1000000.0)}M"
        }

        else -> {
            count.toString()
        }
    }
}
