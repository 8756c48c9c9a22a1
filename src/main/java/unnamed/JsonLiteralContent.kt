/*
 * Wraps a value's string form as a JSON literal that records whether it is a string, and prints
 * quotes only in that case.
 */
package unnamed

import java.io.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.d

class JsonLiteralContent(body: Serializable, val isString: Boolean, val descriptor: SerialDescriptor?) :
    d() {
    val content: String = body.toString()

    init {
        // A descriptor must be null or inline; any other descriptor throws
        // IllegalArgumentException at construction.
        require(descriptor == null || descriptor.isInline)
    }

    override fun a(): String = content

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality ignores the descriptor: content "5" with isString true differs from content "5"
        // with isString false.
        if (other == null || this::class != other::class) return false
        other as JsonLiteralContent
        if (isString != other.isString) return false
        if (content != other.content) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    override fun toString(): String {
        return if (isString) buildString { printQuoted(content, this) }
        else content
    }
}
