/*
 * Sequence helpers fall into two kinds. Lazy builders wrap the source in PredicateSequence,
 * DerivedSequence or SlicedSequence objects. Terminal operations walk the source iterator once to
 * produce a value.
 */
package unnamed

import kotlin.collections.ArrayList
import java.util.Comparator
import java.util.NoSuchElementException

public fun <T> Sequence<T>.contains(element: T): Boolean {
    val iterator = iterator()
    var index = 0
    while (true) {
        if (!iterator.hasNext()) {
            index = -1
            break
        }
        val item = iterator.next()
        // index turns negative only after Int.MAX_VALUE items without a match, and that throws
        // instead of misreporting.
        if (index < 0) IndexChecks.throwIndexOverflow()
        if (element == item) break
        index++
    }
    return index >= 0
}

public fun <T> Sequence<T>.count(): Int {
    var count = 0
    // Throws rather than wrap once more than Int.MAX_VALUE elements are seen.
    for (element in this) if (++count < 0) throw ArithmeticException("Count overflow has happened.")
    return count
}

public fun <T> ItemSequence<T>.drop(n: Int): Sequence<T> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    return when {
        n == 0 -> this
        (this as Any) is SliceableSequence<*> -> (this as SliceableSequence<T>).drop(n)
        // mode 0: skip the first n elements
        else -> SlicedSequence(this, n, 0)
    }
}

public fun <T> Sequence<T>.filter(predicate: (T) -> Boolean): PredicateSequence<T> {
    return PredicateSequence(this, true, predicate)
}

public fun <T> PredicateSequence<T>.firstOrNull(): T? {
    // A null result means no element passed the filter, or the first match was itself null.
    val iterator = PredicateIterator(this)
    if (!iterator.hasNext()) return null
    return iterator.next()
}

public fun <T> Sequence<T>.joinToString(separator: String): String {
    val builder = StringBuilder()
    // empty prefix
    builder.append("")
    var count = 0
    for (element in this) {
        // The separator goes before every element but the first: for a, b and c, two separators
        // are written.
        if (++count > 1) builder.append(separator)
        TextAppender.appendElement(builder, element, null)
    }
    // empty postfix
    builder.append("")
    return builder.toString()
}

public fun <T> Sequence<T>.last(): T {
    val iterator = iterator()
    if (!iterator.hasNext()) throw NoSuchElementException("Sequence is empty.")
    var next = iterator.next()
    // Walks the whole sequence, so an endless source never returns.
    while (iterator.hasNext()) next = iterator.next()
    return next
}

public fun <T, R> Sequence<T>.map(transform: (T) -> R): DerivedSequence<T, R> {
    return DerivedSequence(this, transform, 3)
}

public fun <T, R : Any> Sequence<T>.mapNotNull(transform: (T) -> R?): PredicateSequence<R?> {
    val mapped = DerivedSequence(this, transform, 3)
    return PredicateSequence(mapped, false, SequenceLambdas(1))
}

public fun <T> Sequence<T>.sortedWith(comparator: Comparator<in T>): DerivedSequence<T, T> {
    return DerivedSequence(this, comparator)
}

public fun <T> Sequence<T>.take(n: Int): Sequence<T> {
    require(n >= 0) { "Requested element count $n is less than zero." }
    return when {
        // take(0) returns EmptyItemSequence without touching the source.
        n == 0 -> EmptyItemSequence
        this is SliceableSequence<*> -> (this as SliceableSequence<T>).take(n)
        // mode 1: keep only the first n elements
        else -> SlicedSequence(this, n, 1)
    }
}

public fun <T> Sequence<T>.toList(): List<T> {
    val iterator = iterator()
    // Empty and single-element results skip ArrayList: the shared empty list or listOf(first) is
    // returned.
    if (!iterator.hasNext()) return EmptyItemList
    val first = iterator.next()
    if (!iterator.hasNext()) return listOf(first)
    val list = ArrayList<T>()
    list.add(first)
    while (iterator.hasNext()) list.add(iterator.next())
    return list
}
