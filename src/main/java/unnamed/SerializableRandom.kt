/*
 * RandomCore subclass that forwards its nextBits, nextInt and nextLong calls to defaultRandom.
 * Java serialization writes SerializedRandomProxy.instance in its place through writeReplace, and
 * readObject rejects a direct read with InvalidObjectException.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

class SerializableRandom(marker: DefaultConstructorMarker?) : RandomCore(0), Serializable {
    override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)
    override fun nextInt(): Int = defaultRandom.nextInt()
    override fun nextInt(until: Int): Int = defaultRandom.nextInt(until)
    override fun nextInt(from: Int, until: Int): Int = defaultRandom.nextInt(from, until)
    override fun nextLong(): Long = defaultRandom.nextLong()
    override fun nextLong(from: Long, until: Long): Long = defaultRandom.nextLong(from, until)
    override fun nextRawLong(): Long = throw NullPointerException()

    /**
     * Java serialization calls this before writing, so the stream holds the shared proxy, not this
     * object.
     */
    private fun writeReplace(): Any = SerializedRandomProxy.instance
    private fun readObject(input: ObjectInputStream): Unit {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
