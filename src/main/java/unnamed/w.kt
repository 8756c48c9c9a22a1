/*
 * Decodes a collection by building it up step by step. f takes a builder from a() and uses
 * b(builder) as an offset for element indices. It then reads elements either one by one or, when
 * the format decodes sequentially, as a known-size block. j(builder) turns the builder into the
 * result.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder

abstract class w : KSerializer<Any?> {
    abstract fun a(): Any?

    abstract fun b(builder: Any?): Int

    abstract fun c(size: Int, builder: Any?)

    abstract fun d(collection: Any?): Iterator<*>

    override fun deserialize(decoder: Decoder): Any? {
        return f(decoder)
    }

    abstract fun e(collection: Any?): Int

    fun f(decoder: Decoder): Any? {
        val builder = a()
        val startIndex = b(builder)
        val beginStructure = decoder.beginStructure(descriptor)
        if (!beginStructure.decodeSequentially()) {
            while (true) {
                val elementIndex = beginStructure.decodeElementIndex(descriptor)
                // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the elements.
                if (elementIndex == -1) {
                    break
                }
                // The offset shifts each index. If b returns 3, the element at index 0 goes to h
                // as 3.
                h(beginStructure, elementIndex + startIndex, builder)
            }
        } else {
            val collectionSize = beginStructure.decodeCollectionSize(descriptor)
            // The size is passed to c before any element is read.
            c(collectionSize, builder)
            g(beginStructure, builder, startIndex, collectionSize)
        }
        beginStructure.endStructure(descriptor)
        return j(builder)
    }

    abstract fun g(decoder: ht, builder: Any?, startIndex: Int, size: Int)

    abstract fun h(decoder: ht, index: Int, builder: Any?)

    abstract fun i(collection: Any?): Any?

    abstract fun j(builder: Any?): Any?
}
