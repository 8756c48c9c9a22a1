/*
 * Encodes a FloatArray by writing each element at its index, and decodes one by appending each
 * float into a FloatArrayBuilder. toBuilder starts from an existing array, so decoded values are
 * appended after its contents; instance is a shared serializer built on FloatSerializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

/** Serializer for [FloatArray].*/
class FloatArraySerializer(
    tSerializer: KSerializer<Float>
) : PrimitiveArraySerializer<Float, FloatArray, FloatArrayBuilder>(tSerializer) {
    override fun empty(): FloatArray = FloatArray(0)

    override fun readElement(
        decoder: Decoder2,
        index: Int,
        builder: FloatArrayBuilder
    ) {
        val element = decoder.decodeFloatElement(descriptor, index)
        // Room is ensured before the post-incremented write, so position must index into data.
        builder.ensureCapacity()
        builder.data[builder.position++] = element
    }

    override fun FloatArray.collectionSize(): Int = size

    override fun FloatArray.writeContent(encoder: Encoder2, size: Int) {
        for (i in 0 until size) {
            val element = this[i]
            encoder.encodeFloatElement(
                descriptor,
                i,
                element
            )
        }
    }

    override fun FloatArray.toBuilder(): FloatArrayBuilder = FloatArrayBuilder().apply {
        data = this@toBuilder
        // Starting at the array's size makes later reads append instead of overwrite.
        position = this@toBuilder.size
        ensureCapacity(10)
    }


    companion object {
        val instance: FloatArraySerializer = FloatArraySerializer(FloatSerializer)
    }
}
