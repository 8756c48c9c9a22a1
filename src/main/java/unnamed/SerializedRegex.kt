/*
 * Stands in for a Regex during Java serialization; on reading, readResolve replaces it with a
 * Regex compiled from pattern and flags.
 */
package unnamed

import java.io.Serializable
import java.util.regex.Pattern
import kotlin.text.Regex

class SerializedRegex(@JvmField val pattern: String, @JvmField val flags: Int) : Serializable {
    private fun readResolve(): Any {
        return Pattern.compile(pattern, flags).toRegex()
    }

    companion object
}
