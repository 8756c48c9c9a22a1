/*
 * Read-only list view over an enum's entries array that uses each constant's ordinal for
 * constant-time lookups. Java serialization writes a holder proxy in place of the list.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

internal class EnumEntryList<T : Enum<T>>(private val entries: Array<out T>) :
    ReadOnlyList<T>(0), ExtendedList<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        ReadOnlyList.checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // A constant is present only if its ordinal is inside the array and that slot holds the
        // same constant.
        return (entries.getOrNull(element.ordinal) == element)
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int {
        // Entries hold each constant once, so the first index is also the last.
        return indexOf(element)
    }

    @Suppress("UNCHECKED_CAST")
    private fun writeReplace(): Any = EnumEntriesHolder(entries as Array<Enum<*>>)

    private fun readObject(`in`: ObjectInputStream) {
        // Direct stream reads are rejected, so only the proxy from writeReplace can restore the
        // list.
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }

}
