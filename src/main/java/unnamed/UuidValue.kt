/*
 * Holds a 128-bit identifier as two longs, with unsigned ordering, value equality and the
 * hyphenated hex text form. Java serialization goes only through a LongPairExternalizable proxy:
 * writeReplace substitutes it and readObject refuses a direct stream.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable

public class UuidValue(@JvmField val mostSignificantBits: kotlin.Long, @JvmField val leastSignificantBits: kotlin.Long) : Comparable<UuidValue>, Serializable {

    // Both halves are compared as unsigned values
    public override fun compareTo(other: UuidValue): Int =
        if (this.mostSignificantBits != other.mostSignificantBits)
            /**
             * Because the comparison is unsigned, a high half of -1 (all bits set) sorts after 1,
             * not before it.
             */
            mostSignificantBits.toULong().compareTo(other.mostSignificantBits.toULong())
        else
            leastSignificantBits.toULong().compareTo(other.leastSignificantBits.toULong())

    override fun equals(other: Any?): Boolean =
        this === other || (other is UuidValue && this.mostSignificantBits == other.mostSignificantBits && this.leastSignificantBits == other.leastSignificantBits)

    /**
     * The hash mixes both halves by XOR, so swapping them gives the same hash.
     */
    public override fun hashCode(): Int =
mostSignificantBits.xor(leastSignificantBits).hashCode()

    public override fun toString(): String {
        // 36 characters: hex groups of 8-4-4-4-12, with hyphens at indexes 8, 13, 18 and 23.
        val bytes = ByteArray(36)
        HexUtil.writeHex(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = 45 // '-'
        HexUtil.writeHex(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = 45
        HexUtil.writeHex(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = 45
        HexUtil.writeHex(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = 45
        HexUtil.writeHex(leastSignificantBits, bytes, 24, 2, 8)
        return bytes.decodeToString()
    }

    public companion object {
        @JvmField
        public val COMPANION: AppContext = AppContext(21)

        @JvmField
        public val NIL: UuidValue = UuidValue(0L, 0L)
    }


    private fun writeReplace(): Any = LongPairExternalizable().also {
        it.mostSignificantBits = this.mostSignificantBits
        it.leastSignificantBits = this.leastSignificantBits
    }

    /**
     * Rejecting direct reads keeps the proxy as the only way back to an instance.
     */
    private fun readObject(ois: ObjectInputStream) {
        throw InvalidObjectException("Deserialization is supported via proxy only")
    }
}
