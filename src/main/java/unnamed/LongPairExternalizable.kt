/*
 * Externalizable form of a value held as two longs. writeExternal and readExternal keep the order
 * high then low, and readResolve then replaces the deserialized object with a UuidValue, using the
 * shared NIL instance when both halves are zero.
 */
package unnamed

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

class LongPairExternalizable : Externalizable {
    var high: Long = 0
    var low: Long = 0

    @Suppress("unused") // it is used by Java serialization via reflection
    private fun readResolve(): Any = if (high == 0L && low == 0L) UuidValue.NIL else UuidValue(high, low)

    override fun readExternal(input: ObjectInput) {
        high = input.readLong()
        low = input.readLong()
    }

    override fun writeExternal(output: ObjectOutput) {
        output.writeLong(high)
        output.writeLong(low)
    }
}
