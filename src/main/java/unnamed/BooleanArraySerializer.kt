/*
 * Serializes boolean arrays one element at a time: decoding appends each boolean to a growable
 * builder, and encoding writes the first size entries in index order.
 */
package unnamed

internal object BooleanArraySerializer : PrimitiveArraySerializer<Boolean, BooleanArray, BooleanArrayBuilder>(BooleanSerializer) {
    override fun BooleanArray.sizeOf(): Int = size

    override fun readElement(decoder: Decoder2, index: Int, builder: BooleanArrayBuilder) {
        val value = decoder.decodeBooleanElement(descriptor, index)
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun BooleanArray.toBuilder(): BooleanArrayBuilder {
        val builder = BooleanArrayBuilder()
        builder.buffer = this
        // Appending starts after the existing elements, so an array turned into a builder keeps
        // its contents.
        builder.position = size
        // Reserve the initial capacity
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): BooleanArray = BooleanArray(0)

    override fun writeContent(encoder: Encoder2, content: BooleanArray, size: Int) {
        // Only indices below size are written, so spare buffer capacity is never encoded.
        for (i in 0 until size) encoder.encodeBooleanElement(descriptor, i, content[i])
    }
}
