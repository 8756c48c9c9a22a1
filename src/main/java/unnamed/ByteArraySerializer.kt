/*
 * Serializes byte arrays element by element through a growable builder that tracks the next free
 * position.
 */
package unnamed

internal object ByteArraySerializer : PrimitiveArraySerializer<Byte, ByteArray, ByteArrayBuilder>(ByteSerializer) {

    override fun sizeOf(content: ByteArray) = content.size

    /**
     * Capacity is checked before each write, so position never runs past the buffer's end.
     */
    override fun readElement(decoder: Decoder2, index: Int, builder: ByteArrayBuilder) {
        val value = decoder.decodeByteElement(descriptor, index)
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    /**
     * Continues from an existing array: the builder wraps it and appends after its last byte.
     */
    override fun toBuilder(content: ByteArray): ByteArrayBuilder {
        val builder = ByteArrayBuilder()
        builder.buffer = content
        builder.position = content.size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty(): ByteArray = ByteArray(0)

    /**
     * Writes only the first size bytes, even if content is longer.
     */
    override fun writeContent(encoder: Encoder2, content: ByteArray, size: Int) {
        for (index in 0 until size) encoder.encodeByteElement(descriptor, index, content[index])
    }
}
