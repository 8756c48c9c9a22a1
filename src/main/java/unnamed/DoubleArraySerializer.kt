/*
 * Serializes a DoubleArray element by element through the primitive-array base. Decoding appends
 * each double to a growable DoubleArrayBuilder, and encoding writes the first size entries by
 * index.
 */
package unnamed

internal object DoubleArraySerializer : PrimitiveArraySerializer<Double, DoubleArray, DoubleArrayBuilder>(PrimitiveDoubleSerializer) {
    override fun DoubleArray.getSize() = size
    /**
     * The builder adopts the array itself and its position starts after the last element, so later
     * reads append.
     */
    override fun DoubleArray.toBuilder(): DoubleArrayBuilder = DoubleArrayBuilder().also {
        it.buffer = this
        it.position = size
        it.ensureCapacity(10)
    }
    override fun empty(): DoubleArray = DoubleArray(0)

    override fun readElement(decoder: CompositeDecoder, index: Int, builder: DoubleArrayBuilder) {
        val value = decoder.decodeDoubleElement(descriptor, index)
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun CompositeEncoder.writeContent(content: DoubleArray, size: Int) {
        for (i in 0..<size) {
            encodeDoubleElement(descriptor, i, content[i])
        }
    }
}
