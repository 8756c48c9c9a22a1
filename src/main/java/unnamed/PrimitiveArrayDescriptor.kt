/*
 * Describes primitive arrays for serialization, reusing the element descriptor and naming the
 * array after it: element name X yields XArray.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(ExperimentalSerializationApi::class)
class PrimitiveArrayDescriptor(primitive: SerialDescriptor) : ArrayLikeDescriptor(primitive) {
    @ExperimentalSerializationApi
    override val serialName: String = primitive.serialName + "Array"
}
