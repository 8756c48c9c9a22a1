/*
 * Serializes a LongArray element by element through LongSerializer2. Decoding fills a growable
 * LongArrayBuilder2.
 */
package unnamed

object LongArraySerializer : PrimitiveArraySerializer<Long, LongArray, LongArrayBuilder2>(LongSerializer2) {
    override fun LongArray.sizeOf() = size
    override fun readElement(decoder: Decoder2, index: Int, builder: LongArrayBuilder2) {
        val value = decoder.decodeLongElement(descriptor, index)
        // Capacity is checked before the write, so position++ never indexes past the buffer.
        builder.ensureCapacity()
        builder.buffer[builder.position++] = value
    }

    override fun LongArray.toBuilder(): LongArrayBuilder2 {
        val builder = LongArrayBuilder2()
        // The existing array becomes the buffer with position at its end, so decoded elements are
        // appended after it.
        builder.buffer = this
        builder.position = size
        builder.ensureCapacity(10)
        return builder
    }

    override fun empty() = LongArray(0)
    override fun writeContent(encoder: Encoder2, content: LongArray, size: Int) {
        // Only the first size elements are encoded, even if content is longer.
        for (i in 0 until size) encoder.encodeLongElement(descriptor, i, content[i])
    }
}
