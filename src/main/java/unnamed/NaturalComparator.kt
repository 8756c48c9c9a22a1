/*
 * Orders values by their own compareTo. Its reversed form is ReverseNaturalComparator, so no new
 * comparator is made.
 */
package unnamed

import java.util.Comparator

object NaturalComparator : Comparator<Comparable<Any>> {
    override fun compare(left: Comparable<Any>, right: Comparable<Any>) =
            left.compareTo(right)

    override fun reversed(): Comparator<Comparable<Any>> {
        return ReverseNaturalComparator
    }
}
