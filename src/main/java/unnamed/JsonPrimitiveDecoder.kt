/*
 * Tree decoder for a single JSON primitive. It pushes one fixed tag when constructed, maps only
 * that tag to the wrapped value, and always reports element index 0, so the single element is
 * decoded.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.b

internal class JsonPrimitiveDecoder(
    json: Json,
    value: b,
    polymorphicDiscriminator: String?,
) : AbstractTreeDecoder(json, polymorphicDiscriminator) {
    private val primitive = value

    init {
        tags.add("primitive")
    }

    override fun getElementByTag(tag: String): b {
        // Any other tag fails with IllegalArgumentException carrying this message.
        require(tag === "primitive") { "This input can only handle primitives with 'primitive' tag" }
        return primitive
    }

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int = 0

    override fun getPrimitive(): b = primitive
}
