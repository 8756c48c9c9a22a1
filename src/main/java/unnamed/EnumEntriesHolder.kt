/*
 * Serialized form of an enum entries list. Only the enum class is kept, and on deserialization
 * readResolve rebuilds the list from that class's current constants.
 */
package unnamed

import java.io.Serializable

class EnumEntriesHolder(entries: Array<Enum<*>>) : Serializable {
    @Suppress("UNCHECKED_CAST")
    val enumClass: Class<out Enum<*>> = entries.javaClass.componentType!! as Class<out Enum<*>>

    private fun readResolve(): Any =  @Suppress("UNCHECKED_CAST") (wrapEnumEntries(enumClass.enumConstants as Array<Enum<*>>))

    private companion object
}
