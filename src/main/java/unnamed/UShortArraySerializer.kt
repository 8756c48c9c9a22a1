/*
 * Serializes a UShortArray one element at a time, writing each value as a Short. readElement
 * appends each decoded value at the builder's position. toBuilder starts from an existing array
 * with its position set at the end, so further decoding adds to that array.
 */
package unnamed

import kotlinx.serialization.builtins.serializer

object UShortArraySerializer : PrimitiveArraySerializer<UShort, UShortArray, UShortArrayBuilder>(UShort.serializer())
{
    override fun UShortArray.collectionSize(): Int = size

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: UShortArrayBuilder)
    {
        // toShort and toUShort keep the same 16 bits, so 65535 is written as -1 and read back as
        // 65535.
        val value = decoder.decodeInlineElement(descriptor, index).decodeShort().toUShort()
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun UShortArray.toBuilder(): UShortArrayBuilder
    {
        val builder = UShortArrayBuilder()
        builder.buffer = this
        builder.position = size
        // reserve room for further elements
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): UShortArray = UShortArray(0)

    override fun writeElements(encoder: CompositeEncoder, content: UShortArray, size: Int)
    {
        // Only the first size entries are written, even if content holds more.
        for (index in 0 until size) encoder.encodeInlineElement(descriptor, index).encodeShort(content[index].toShort())
    }
}
