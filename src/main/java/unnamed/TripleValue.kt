/*
 * Holds three values with value-based equality and a string form such as (1, a, true).
 */
package unnamed

import java.io.Serializable

/**
 * 表示三个值的元组
 */
data class TripleValue<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C,
) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
