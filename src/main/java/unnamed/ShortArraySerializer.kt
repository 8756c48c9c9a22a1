/*
 * Serializes ShortArray through PrimitiveArraySerializer: decoding appends each short to a growing
 * ShortArrayBuilder, and encoding writes the first initialSize shorts as indexed elements.
 */
package unnamed

object ShortArraySerializer : PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(ShortSerializer) {

    override fun ShortArray.collectionSize(): Int = size

    override fun readElement(decoder: CompositeDecoder2, index: Int, builder: ShortArrayBuilder) {
        val value = decoder.decodeShortElement(descriptor, index)
        // ensureCapacity runs before the write so that index size is inside data.
        builder.ensureCapacity()
        builder.data[builder.size++] = value
    }

    override fun ShortArray.toBuilder(): ShortArrayBuilder = ShortArrayBuilder().apply {
        // The builder takes the array itself, not a copy.
        data = this@toBuilder
        size = this@toBuilder.size
        ensureCapacity(10)
    }

    override fun empty(): ShortArray = ShortArray(0)

    override fun writeContent(encoder: Encoder2, content: ShortArray, initialSize: Int) {
        for (i in 0 until initialSize) {
            val element = content[i]
            encoder.encodeShortElement(descriptor, i, element)
        }
    }
}
